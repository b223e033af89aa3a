package com.obvanex.appcloud.core.appui;

import android.graphics.Color;

import com.obvanex.appcloud.activity.AppcloudActivity;

/** The app background: the browser div's background colour. */
public class AppBackground
{
    private AppcloudActivity a;

    public AppBackground(AppcloudActivity activity)
    {
        a = activity;
    }

    public void a(String content)
    {
        a.p.setBackgroundColor(Color.parseColor(content));
    }
}
