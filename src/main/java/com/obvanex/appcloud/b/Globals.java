package com.obvanex.appcloud.b;

/** Constants and flags. */
public class Globals
{
    /** The title's context. */
    public static final String K = "header";
    /** Dialog types: show and tip. */
    public static final String ak = "show";
    public static final String al = "tip";
    /** Finder shown, refresh on return, refresh enabled, finder in front. */
    public static boolean aB, aC, aE, aG;
}
