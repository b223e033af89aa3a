/*
 * Starts AppMain under Robolectric and checks that onCreate registers the three bridges under the
 * names layout, footer and page_api, loads the start URL, and places the title bar and browser div
 * in the layout set as content.
 */
package com.obvanex.appcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.obvanex.appcloud.app_imusicapp6199.AppMain;
import com.obvanex.appcloud.core.appui.api.FooterPanelAPI;
import com.obvanex.appcloud.core.appui.api.Page_API;
import com.obvanex.appcloud.core.appui.api.UI_API;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppMainTest
{
    @Test
    public void startBuildsTheWindowAndLoadsTheStartPage()
    {
        AppMain activity = Robolectric.buildActivity(AppMain.class).setup().get();
        ShadowWebView web = shadowOf(activity.browserDiv);
        assertTrue(web.getJavascriptInterface("layout") instanceof UI_API);
        assertTrue(web.getJavascriptInterface("footer") instanceof FooterPanelAPI);
        assertTrue(web.getJavascriptInterface("page_api") instanceof Page_API);
        // The launch intent has no data, so the expected URL is the start_url resource value.
        assertEquals("http://localhost:8080/index.html", web.getLastLoadedUrl());
        // The first child of android.R.id.content is the view given to setContentView.
        assertSame(activity.layout, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(activity.layout, activity.window.titleBar.getParent());
        assertSame(activity.layout, activity.browserDiv.getParent());
    }
}
