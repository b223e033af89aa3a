/*
 * Builds a footer row of text columns from JSON. setAttribute applies an optional background
 * colour, setContent appends one column per item and keeps the item's context in the view tag, and
 * indexOf finds a column by that context. Columns are only appended, so a second setContent adds
 * to the first.
 */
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
    public LinearLayout view;

    public ToolbarPanel(Context context)
    {
        view = new LinearLayout(context);
    }

    public void setAttribute(JSONObject attribute)
    {
        String background = JsonUtil.getString(attribute, "background", null);
        if (background != null) {
            view.setBackgroundColor(Color.parseColor(background));
        }
    }

    public void setContent(JSONArray content)
    {
        for (int i = 0; i < content.length(); i++) {
            JSONObject item = JsonUtil.getObject(content, i);
            TextView column = new TextView(view.getContext());
            column.setText(JsonUtil.getString(item, "text", ""));
            column.setTag(JsonUtil.getString(item, "context", null));
            // Width 0 with weight 1 shares the row evenly, so three columns get a third each.
            view.addView(column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** The index of the column whose context is ctx, else -1. */
    public int indexOf(String ctx)
    {
        for (int i = 0; i < view.getChildCount(); i++) {
            // A null tag never matches; a null ctx throws NullPointerException.
            if (ctx.equals(view.getChildAt(i).getTag())) {
                return i;
            }
        }
        return -1;
    }
}
