package com.obvanex.appcloud.core.a;

import android.app.AlertDialog;

import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.b.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** The show dialog. */
public class ShowDialog
{
    private AppcloudActivity a;

    public ShowDialog(AppcloudActivity activity)
    {
        a = activity;
    }

    /** content: {"type":"show","title":..,"content":..} */
    public void a(String content)
    {
        try {
            JSONObject json = new JSONObject(content);
            new AlertDialog.Builder(a).setTitle(JsonUtil.a(json, "title", ""))
                    .setMessage(JsonUtil.a(json, "content", ""))
                    .setPositiveButton(android.R.string.ok, null).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
