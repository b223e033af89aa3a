package com.obvanex.appcloud.core.appui.api;

import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.core.layout.BrowserDiv;

/** Base of the APIs that a window registers on its browser div. */
public abstract class BaseAPI
{
    protected AppcloudActivity mActivity;
    protected BrowserDiv mBrowserDiv;

    public BaseAPI(AppcloudActivity activity)
    {
        mActivity = activity;
        mBrowserDiv = activity.browserDiv;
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
