package com.obvanex.appcloud.core.appui.beans;

/** A node bean. */
public class b
{
    private String a;

    public b(String content)
    {
        a = content;
    }

    /** The node's JSON text. */
    public String b()
    {
        return a;
    }
}
