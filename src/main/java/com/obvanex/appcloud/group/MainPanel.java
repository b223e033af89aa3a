package com.obvanex.appcloud.group;

import android.support.v4.app.Fragment;

/** The finder's main panel. */
public class MainPanel extends Fragment
{
    private FinderPager finder;

    public MainPanel()
    {
    }

    public MainPanel(FinderPager finder)
    {
        this.finder = finder;
    }

    /** Shows that page of the finder. */
    public void showPage(int index)
    {
        finder.setCurrentItem(index);
    }
}
