/*
 * Shows text as a Toast, either given directly or taken from a JSON message's content field with
 * 2000 ms; malformed JSON is only logged.
 */
package com.obvanex.appcloud.core.a;

import android.widget.Toast;

import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.b.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** The tip. */
public class TipDialog
{
    private AppcloudActivity activity;

    public TipDialog(AppcloudActivity activity)
    {
        this.activity = activity;
    }

    /** content: {"type":"tip","content":..} */
    public void show(String content)
    {
        try {
            show(JsonUtil.getString(new JSONObject(content), "content", ""), 2000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void show(String text, int ms)
    {
        // Any ms above 2000 gives LENGTH_LONG; 2000 or less gives LENGTH_SHORT.
        Toast.makeText(activity, text, ms > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
