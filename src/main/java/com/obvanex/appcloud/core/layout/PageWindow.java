/*
 * Creates the window's TitleBar, adding it at full width to the activity's layout, and loads URLs
 * into the browser div, passing extra headers only when a map is given.
 */
package com.obvanex.appcloud.core.layout;

import android.view.ViewGroup.LayoutParams;

import com.obvanex.appcloud.activity.AppcloudActivity;

import java.util.Map;

/** The window: its title bar and the loading of pages into the browser div. */
public class PageWindow
{
    public TitleBar titleBar;
    private AppcloudActivity activity;

    public PageWindow(AppcloudActivity activity)
    {
        this.activity = activity;
        titleBar = new TitleBar(activity);
        // Needs activity.layout to be built already, as onCreate does before creating this.
        activity.layout.addView(titleBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void load(String url, Map<String, String> headers)
    {
        if (url == null) {
            // A null URL loads nothing.
            return;
        }
        if (headers == null) {
            activity.browserDiv.loadUrl(url);
        } else {
            activity.browserDiv.loadUrl(url, headers);
        }
    }
}
