package com.obvanex.appcloud.core.appui.api;

import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.core.layout.a;

/** Base of the APIs that a window registers on its browser div. */
public abstract class a_2
{
    protected AppcloudActivity mActivity;
    protected a mBrowserDiv;

    public a_2(AppcloudActivity activity)
    {
        mActivity = activity;
        mBrowserDiv = activity.p;
    }

    public abstract String getInterfaceName();

    /** A new page was started in the browser div. */
    public void onGotNewStyle()
    {
    }

    public void onDestroy(AppcloudActivity activity)
    {
    }
}
