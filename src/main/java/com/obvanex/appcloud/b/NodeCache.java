package com.obvanex.appcloud.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvanex.appcloud.core.appui.beans.NodeBean;

/** The node cache, kept in the app's shared preferences by node URL. */
public class NodeCache
{
    private SharedPreferences a;

    private NodeCache(Context context)
    {
        a = context.getSharedPreferences("nodes", Context.MODE_PRIVATE);
    }

    public static NodeCache a(Context context)
    {
        return new NodeCache(context);
    }

    /** The cached node, or null. */
    public NodeBean a(String url)
    {
        String node = a.getString(url, null);
        return node == null ? null : new NodeBean(node);
    }

    public void a(String url, String node)
    {
        a.edit().putString(url, node).apply();
    }
}
