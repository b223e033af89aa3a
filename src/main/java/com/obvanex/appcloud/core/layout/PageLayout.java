package com.obvanex.appcloud.core.layout;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvanex.appcloud.app_imusicapp6199.R;

/**
 * The page layout: the title bar on top, the footer (region FOOTER) at the bottom, the browser div
 * between them, and the finder (region FINDER) over the top of the browser div.
 */
public class PageLayout extends RelativeLayout
{
    public static int FOOTER = 1;
    public static int FINDER = 2;
    public BrowserDiv browserDiv;

    public PageLayout(Context context)
    {
        super(context);
        browserDiv = new BrowserDiv(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(BELOW, R.id.title);
        lp.addRule(ABOVE, R.id.footer);
        addView(browserDiv, lp);
    }

    public void add(int region, View v, LayoutParams lp)
    {
        if (region == FOOTER) {
            v.setId(R.id.footer);
            lp.addRule(ALIGN_PARENT_BOTTOM);
        } else {
            lp.addRule(BELOW, R.id.title);
        }
        addView(v, lp);
    }

    public void add(int region, int width, View v)
    {
        add(region, v, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
    }
}
