package com.obvanex.appcloud.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.obvanex.appcloud.app_imusicapp6199.R;
import com.obvanex.appcloud.b.Globals;
import com.obvanex.appcloud.core.appui.api.FooterPanelAPI;
import com.obvanex.appcloud.core.appui.api.Page_API;
import com.obvanex.appcloud.core.appui.api.UI_API;
import com.obvanex.appcloud.core.appui.api.BaseAPI;
import com.obvanex.appcloud.core.layout.BrowserDiv;
import com.obvanex.appcloud.core.layout.PageWindow;
import com.obvanex.appcloud.core.layout.PageLayout;

/**
 * A window: the page layout with its title bar, the browser div and the three page APIs.
 */
public class AppcloudActivity extends FragmentActivity
{
    public PageLayout o;
    public BrowserDiv p;
    public PageWindow x;
    public boolean v;
    public Fragment D;
    /** The window's APIs: UI_API, FooterPanelAPI, Page_API. */
    public BaseAPI[] w;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        o = new PageLayout(this);
        p = o.z;
        x = new PageWindow(this);
        w = new BaseAPI[] { new UI_API(this), new FooterPanelAPI(this), new Page_API(this) };
        for (BaseAPI api : w) {
            p.addJavascriptInterface(api, api.getInterfaceName());
        }
        setContentView(o);
        Uri data = getIntent().getData();
        x.a(data != null ? data.toString() : getString(R.string.start_url), null);
    }

    protected void onResume()
    {
        super.onResume();
        ((Page_API) w[2]).refreshNode();
    }

    protected void onPause()
    {
        super.onPause();
        Globals.aE = true;
    }

    protected void onDestroy()
    {
        v = true;
        for (BaseAPI api : w) {
            api.onDestroy(this);
        }
        super.onDestroy();
    }

    /** Opens the location in a new window. */
    public void d(String location)
    {
        startActivity(new Intent(this, AppcloudActivity.class).setData(Uri.parse(location)));
    }

    public void f()
    {
        finish();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (p.canGoBack()) {
            p.goBack();
        } else {
            f();
        }
        return true;
    }
}
