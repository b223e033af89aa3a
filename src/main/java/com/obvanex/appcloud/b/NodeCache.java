package com.obvanex.appcloud.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvanex.appcloud.core.appui.beans.NodeBean;

/** The node cache, kept in the app's shared preferences by node URL. */
public class NodeCache
{
    private SharedPreferences prefs;

    private NodeCache(Context context)
    {
        prefs = context.getSharedPreferences("nodes", Context.MODE_PRIVATE);
    }

    public static NodeCache of(Context context)
    {
        return new NodeCache(context);
    }

    /** The cached node, or null. */
    public NodeBean get(String url)
    {
        String node = prefs.getString(url, null);
        return node == null ? null : new NodeBean(node);
    }

    public void put(String url, String node)
    {
        prefs.edit().putString(url, node).apply();
    }
}
