package com.obvanex.appcloud.group;

/** A tab. */
public class TabContent
{
    private String a;

    public TabContent(String name)
    {
        a = name;
    }

    public String b()
    {
        return a;
    }
}
