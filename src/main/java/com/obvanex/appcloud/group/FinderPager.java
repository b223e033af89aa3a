/*
 * A ViewPager subclass with only a Context constructor and no behaviour of its own.
 */
package com.obvanex.appcloud.group;

import android.content.Context;
import android.support.v4.view.ViewPager;

/** The finder pager. */
public class FinderPager extends ViewPager
{
    public FinderPager(Context context)
    {
        super(context);
    }
}
