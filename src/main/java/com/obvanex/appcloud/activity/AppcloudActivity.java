/*
 * Builds a window from a PageLayout holding the BrowserDiv, a PageWindow that adds the title bar
 * and loads URLs, and three bridge APIs registered on the browser div under the names they supply.
 * The first page comes from the intent's data URI, which openWindow sets, or else from the
 * start_url resource. onResume has the Page_API refresh its node, onPause sets
 * Globals.refreshEnabled, and onDestroy flags the window destroyed before each API gets onDestroy.
 */
package com.obvanex.appcloud.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.obvanex.appcloud.app_imusicapp6199.R;
import com.obvanex.appcloud.b.Globals;
import com.obvanex.appcloud.core.appui.api.BaseAPI;
import com.obvanex.appcloud.core.appui.api.FooterPanelAPI;
import com.obvanex.appcloud.core.appui.api.Page_API;
import com.obvanex.appcloud.core.appui.api.UI_API;
import com.obvanex.appcloud.core.layout.BrowserDiv;
import com.obvanex.appcloud.core.layout.PageLayout;
import com.obvanex.appcloud.core.layout.PageWindow;

/**
 * A window: the page layout with its title bar, the browser div and the three page APIs.
 */
public class AppcloudActivity extends FragmentActivity
{
    public PageLayout layout;
    public BrowserDiv browserDiv;
    public PageWindow window;
    public boolean destroyed;
    public Fragment mainPanel;
    /** The window's APIs: UI_API, FooterPanelAPI, Page_API. */
    public BaseAPI[] apis;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        layout = new PageLayout(this);
        browserDiv = layout.browserDiv;
        window = new PageWindow(this);
        // BrowserDiv's onPageStarted walks apis and onResume casts index 2 to Page_API, so this
        // array is filled before any load and must keep this order.
        apis = new BaseAPI[] { new UI_API(this), new FooterPanelAPI(this), new Page_API(this) };
        for (BaseAPI api : apis) {
            browserDiv.addJavascriptInterface(api, api.getInterfaceName());
        }
        setContentView(layout);
        Uri data = getIntent().getData();
        window.load(data != null ? data.toString() : getString(R.string.start_url), null);
    }

    protected void onResume()
    {
        super.onResume();
        ((Page_API) apis[2]).refreshNode();
    }

    protected void onPause()
    {
        super.onPause();
        Globals.refreshEnabled = true;
    }

    protected void onDestroy()
    {
        destroyed = true;
        for (BaseAPI api : apis) {
            api.onDestroy(this);
        }
        super.onDestroy();
    }

    /** Opens the location in a new window. */
    public void openWindow(String location)
    {
        startActivity(new Intent(this, AppcloudActivity.class).setData(Uri.parse(location)));
    }

    public void closeWindow()
    {
        finish();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back first walks the browser history and closes the window only when there is none;
        // returning true consumes the key either way.
        if (browserDiv.canGoBack()) {
            browserDiv.goBack();
        } else {
            closeWindow();
        }
        return true;
    }
}
