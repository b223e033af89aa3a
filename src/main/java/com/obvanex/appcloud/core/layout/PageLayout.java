package com.obvanex.appcloud.core.layout;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvanex.appcloud.app_imusicapp6199.R;

/**
 * The page layout: the title bar on top, the footer (region p) at the bottom, the browser div
 * between them, and the finder (region q) over the top of the browser div.
 */
public class PageLayout extends RelativeLayout
{
    public static int p = 1;
    public static int q = 2;
    public BrowserDiv z;

    public PageLayout(Context context)
    {
        super(context);
        z = new BrowserDiv(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(BELOW, R.id.title);
        lp.addRule(ABOVE, R.id.footer);
        addView(z, lp);
    }

    public void a(int region, View v, LayoutParams lp)
    {
        if (region == p) {
            v.setId(R.id.footer);
            lp.addRule(ALIGN_PARENT_BOTTOM);
        } else {
            lp.addRule(BELOW, R.id.title);
        }
        addView(v, lp);
    }

    public void a(int region, int width, View v)
    {
        a(region, v, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
    }
}
