package com.obvanex.appcloud.core.a;

import android.app.AlertDialog;

import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.b.o;

import org.json.JSONException;
import org.json.JSONObject;

/** The show dialog. */
public class c
{
    private AppcloudActivity a;

    public c(AppcloudActivity activity)
    {
        a = activity;
    }

    /** content: {"type":"show","title":..,"content":..} */
    public void a(String content)
    {
        try {
            JSONObject json = new JSONObject(content);
            new AlertDialog.Builder(a).setTitle(o.a(json, "title", ""))
                    .setMessage(o.a(json, "content", ""))
                    .setPositiveButton(android.R.string.ok, null).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
