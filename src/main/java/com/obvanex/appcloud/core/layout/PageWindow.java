package com.obvanex.appcloud.core.layout;

import android.view.ViewGroup.LayoutParams;

import com.obvanex.appcloud.activity.AppcloudActivity;

import java.util.Map;

/** The window: its title bar and the loading of pages into the browser div. */
public class PageWindow
{
    public TitleBar b_3;
    private AppcloudActivity a;

    public PageWindow(AppcloudActivity activity)
    {
        a = activity;
        b_3 = new TitleBar(activity);
        activity.o.addView(b_3, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void a(String url, Map<String, String> headers)
    {
        if (url == null) {
            return;
        }
        if (headers == null) {
            a.p.loadUrl(url);
        } else {
            a.p.loadUrl(url, headers);
        }
    }
}
