package com.obvanex.appcloud.group;

import android.support.v4.app.Fragment;

/** A tab page. */
public class TabFragment extends Fragment
{
}
