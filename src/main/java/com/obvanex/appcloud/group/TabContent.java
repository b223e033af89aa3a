/*
 * Holds one tab's name, fixed at construction and read through getName.
 */
package com.obvanex.appcloud.group;

/** A tab. */
public class TabContent
{
    private String name;

    public TabContent(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
