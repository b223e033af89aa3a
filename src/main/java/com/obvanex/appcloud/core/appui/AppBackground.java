/*
 * Paints the browser div with a colour string such as #222222; Color.parseColor throws
 * IllegalArgumentException for text it cannot parse.
 */
package com.obvanex.appcloud.core.appui;

import android.graphics.Color;

import com.obvanex.appcloud.activity.AppcloudActivity;

/** The app background: the browser div's background colour. */
public class AppBackground
{
    private AppcloudActivity activity;

    public AppBackground(AppcloudActivity activity)
    {
        this.activity = activity;
    }

    public void setColor(String content)
    {
        activity.browserDiv.setBackgroundColor(Color.parseColor(content));
    }
}
