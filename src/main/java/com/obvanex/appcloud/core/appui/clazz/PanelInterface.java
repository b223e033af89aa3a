package com.obvanex.appcloud.core.appui.clazz;

/** The interface type that the APIs' getInheritInterface and getNewInterface return. */
public interface PanelInterface
{
}
