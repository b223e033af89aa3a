package com.obvanex.appcloud.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvanex.appcloud.core.appui.beans.b;

/** The node cache, kept in the app's shared preferences by node URL. */
public class x
{
    private SharedPreferences a;

    private x(Context context)
    {
        a = context.getSharedPreferences("nodes", Context.MODE_PRIVATE);
    }

    public static x a(Context context)
    {
        return new x(context);
    }

    /** The cached node, or null. */
    public b a(String url)
    {
        String node = a.getString(url, null);
        return node == null ? null : new b(node);
    }

    public void a(String url, String node)
    {
        a.edit().putString(url, node).apply();
    }
}
