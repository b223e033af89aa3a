package com.obvanex.appcloud.core.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvanex.appcloud.b.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/** The footer toolbar panel: a row of equal-width columns. */
public class ToolbarPanel
{
    public LinearLayout h_2;

    public ToolbarPanel(Context context)
    {
        h_2 = new LinearLayout(context);
    }

    public void a(JSONObject attribute)
    {
        String background = JsonUtil.a(attribute, "background", null);
        if (background != null) {
            h_2.setBackgroundColor(Color.parseColor(background));
        }
    }

    public void a(JSONArray content)
    {
        for (int i = 0; i < content.length(); i++) {
            JSONObject item = JsonUtil.c(content, i);
            TextView column = new TextView(h_2.getContext());
            column.setText(JsonUtil.a(item, "text", ""));
            column.setTag(JsonUtil.a(item, "context", null));
            h_2.addView(column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** The index of the column whose context is ctx, else -1. */
    public int a(String ctx)
    {
        for (int i = 0; i < h_2.getChildCount(); i++) {
            if (ctx.equals(h_2.getChildAt(i).getTag())) {
                return i;
            }
        }
        return -1;
    }
}
