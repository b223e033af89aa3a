package com.obvanex.appcloud.b;

/** Constants and flags. */
public class Globals
{
    /** The title's context. */
    public static final String HEADER = "header";
    /** Dialog types. */
    public static final String DIALOG_SHOW = "show";
    public static final String DIALOG_TIP = "tip";
    public static boolean finderShown, refreshOnReturn, refreshEnabled, finderInFront;
}
