package com.obvanex.appcloud.core.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.core.appui.api.BaseAPI;

/** The browser div: the WebView that shows the page. */
public class BrowserDiv extends WebView
{
    /** The URL of the page shown. */
    public String url;

    public BrowserDiv(Context context)
    {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                BrowserDiv.this.url = url;
                // A new page brings a new style.
                for (BaseAPI api : ((AppcloudActivity) getContext()).apis) {
                    api.onGotNewStyle();
                }
            }
        });
    }

    public void refresh()
    {
        reload();
    }
}
