package com.obvanex.appcloud.group;

import android.content.Context;
import android.support.v4.view.ViewPager;

/** The finder pager. */
public class i extends ViewPager
{
    public i(Context context)
    {
        super(context);
    }
}
