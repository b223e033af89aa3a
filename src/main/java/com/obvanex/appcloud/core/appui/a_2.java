package com.obvanex.appcloud.core.appui;

import android.graphics.Color;

import com.obvanex.appcloud.activity.AppcloudActivity;

/** The app background: the browser div's background colour. */
public class a_2
{
    private AppcloudActivity a;

    public a_2(AppcloudActivity activity)
    {
        a = activity;
    }

    public void a(String content)
    {
        a.p.setBackgroundColor(Color.parseColor(content));
    }
}
