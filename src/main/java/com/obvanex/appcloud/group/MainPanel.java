package com.obvanex.appcloud.group;

import android.support.v4.app.Fragment;

/** The finder's main panel. */
public class MainPanel extends Fragment
{
    private FinderPager a;

    public MainPanel()
    {
    }

    public MainPanel(FinderPager finder)
    {
        a = finder;
    }

    /** Shows that page of the finder. */
    public void a(int index)
    {
        a.setCurrentItem(index);
    }
}
