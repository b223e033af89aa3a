package com.obvanex.appcloud.core.a;

import android.widget.Toast;

import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.b.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** The tip. */
public class TipDialog
{
    private AppcloudActivity a;

    public TipDialog(AppcloudActivity activity)
    {
        a = activity;
    }

    /** content: {"type":"tip","content":..} */
    public void a(String content)
    {
        try {
            a(JsonUtil.a(new JSONObject(content), "content", ""), 2000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void a(String text, int ms)
    {
        Toast.makeText(a, text, ms > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
