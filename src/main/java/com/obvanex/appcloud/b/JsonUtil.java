package com.obvanex.appcloud.b;

import org.json.JSONArray;
import org.json.JSONObject;

/** JSON helpers. */
public class JsonUtil
{
    /** The string, or def where the key is missing or null. */
    public static String getString(JSONObject json, String key, String def)
    {
        return json.isNull(key) ? def : json.optString(key, def);
    }

    public static JSONArray getArray(JSONObject json, String key)
    {
        return json.optJSONArray(key);
    }

    public static JSONObject getObject(JSONArray array, int index)
    {
        return array == null ? null : array.optJSONObject(index);
    }
}
