package com.obvanex.appcloud.group;

import android.content.Context;
import android.os.Handler;

import com.obvanex.appcloud.app_imusicapp6199.R;

/** The page data of a window. */
public class PageData
{
    /** Gets message 7 when gallery ad content arrives. */
    public Handler handler;
    /** The main node URL. */
    public String mainUrl;
    /** The tab URL. */
    public String tabUrl;
    /** The step from Page_API.setStyle. */
    public int step;

    public static PageData create(Context context)
    {
        PageData data = new PageData();
        data.mainUrl = context.getString(R.string.start_url);
        return data;
    }
}
