package com.obvanex.appcloud.app_imusicapp6199;

import com.obvanex.appcloud.activity.AppcloudActivity;

/** The first window. */
public class AppMain extends AppcloudActivity
{
}
