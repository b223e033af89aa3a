package com.obvanex.appcloud.core.layout;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvanex.appcloud.app_imusicapp6199.R;
import com.obvanex.appcloud.b.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/** The title bar: a row of views, each named by its viewId. */
public class TitleBar extends LinearLayout
{
    public TitleBar(Activity activity)
    {
        super(activity);
        setId(R.id.title);
    }

    /** Shows each item's text in the view with its viewId, adding that view on first use. */
    public void setItems(final JSONArray items)
    {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            public final void run() {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = JsonUtil.getObject(items, i);
                    int id = item.optInt("viewId");
                    TextView view = findViewById(id);
                    if (view == null) {
                        view = new TextView(getContext());
                        view.setId(id);
                        addView(view);
                    }
                    view.setText(JsonUtil.getString(item, "text", ""));
                }
            }
        });
    }

    /** The toolbar: the items replace the bar's views. */
    public void setToolbar(final JSONArray items)
    {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            public final void run() {
                removeAllViews();
            }
        });
        setItems(items);
    }

    public String getText(JSONObject q)
    {
        TextView view = findViewById(q.optInt("viewId"));
        return view == null ? "" : view.getText().toString();
    }
}
