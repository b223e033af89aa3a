package com.obvanex.appcloud.group;

import android.content.Context;
import android.os.Handler;

import com.obvanex.appcloud.app_imusicapp6199.R;

/** The page data of a window. */
public class PageData
{
    /** Gets message 7 when gallery ad content arrives. */
    public Handler d;
    /** The main node URL. */
    public String e;
    /** The tab URL. */
    public String g_3;
    /** The step from Page_API.setStyle. */
    public int h;

    public static PageData a(Context context)
    {
        PageData data = new PageData();
        data.e = context.getString(R.string.start_url);
        return data;
    }
}
