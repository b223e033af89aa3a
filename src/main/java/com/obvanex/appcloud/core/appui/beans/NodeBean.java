package com.obvanex.appcloud.core.appui.beans;

/** A node bean. */
public class NodeBean
{
    private String a;

    public NodeBean(String content)
    {
        a = content;
    }

    /** The node's JSON text. */
    public String b()
    {
        return a;
    }
}
