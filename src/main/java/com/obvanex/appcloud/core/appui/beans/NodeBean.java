package com.obvanex.appcloud.core.appui.beans;

/** A node bean. */
public class NodeBean
{
    private String content;

    public NodeBean(String content)
    {
        this.content = content;
    }

    /** The node's JSON text. */
    public String getContent()
    {
        return content;
    }
}
