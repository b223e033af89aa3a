/*
 * Parses a JSON message and shows its title and content in an AlertDialog whose single OK button
 * only dismisses it. A missing or null field shows as empty text, and malformed JSON is just
 * logged with no dialog.
 */
package com.obvanex.appcloud.core.a;

import android.app.AlertDialog;

import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.b.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** The show dialog. */
public class ShowDialog
{
    private AppcloudActivity activity;

    public ShowDialog(AppcloudActivity activity)
    {
        this.activity = activity;
    }

    /** content: {"type":"show","title":..,"content":..} */
    public void show(String content)
    {
        try {
            JSONObject json = new JSONObject(content);
            new AlertDialog.Builder(activity).setTitle(JsonUtil.getString(json, "title", ""))
                    .setMessage(JsonUtil.getString(json, "content", ""))
                    .setPositiveButton(android.R.string.ok, null).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
