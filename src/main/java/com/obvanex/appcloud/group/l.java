package com.obvanex.appcloud.group;

import android.support.v4.app.Fragment;

/** The finder's main panel. */
public class l extends Fragment
{
    private i a;

    public l()
    {
    }

    public l(i finder)
    {
        a = finder;
    }

    /** Shows that page of the finder. */
    public void a(int index)
    {
        a.setCurrentItem(index);
    }
}
