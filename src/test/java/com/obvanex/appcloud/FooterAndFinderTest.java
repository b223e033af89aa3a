/*
 * Exercises the footer and finder bridges through the objects a window registered on its browser
 * div, reached by their JavaScript names. The footer tests style the panel with a background and
 * JSON columns. They then check its place at the bottom, its colour, lookup by context, and what a
 * second style call and a page start do to it, in a plain AppcloudActivity and in AppMain. The
 * finder test drives the pager through opening, bringing to front, style steps and closing, and
 * the last test checks tab names. Globals flags are static, so they carry across windows.
 */
package com.obvanex.appcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.app_imusicapp6199.AppMain;
import com.obvanex.appcloud.app_imusicapp6199.R;
import com.obvanex.appcloud.b.Globals;
import com.obvanex.appcloud.core.appui.api.FooterPanelAPI;
import com.obvanex.appcloud.core.appui.api.Page_API;
import com.obvanex.appcloud.group.MainPanel;
import com.obvanex.appcloud.group.TabContent;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FooterAndFinderTest
{
    /**
     * Fetches a bridge as JavaScript would see it, by its interface name.
     */
    static Object api(AppcloudActivity activity, String name)
    {
        return shadowOf(activity.browserDiv).getJavascriptInterface(name);
    }

    /**
     * Wraps the colour as {"background":...} and passes the columns array as the content.
     */
    static void style(FooterPanelAPI footer, String background, String columns) throws Exception
    {
        footer.setStyle(new JSONObject("{\"background\":\"" + background + "\"}"), new JSONArray(columns));
    }

    /**
     * Calls onPageStarted directly, the path by which BrowserDiv tells every API that a page
     * began; nothing really loads.
     */
    static void pageStart(AppcloudActivity activity)
    {
        shadowOf(activity.browserDiv).getWebViewClient().onPageStarted(activity.browserDiv, "http://localhost/next", null);
    }

    @Test
    public void footerStyle() throws Exception
    {
        AppMain activity = Robolectric.buildActivity(AppMain.class).setup().get();
        FooterPanelAPI footer = (FooterPanelAPI) api(activity, "footer");
        // Before any style there is no panel, so the lookup answers -1.
        assertEquals(-1, footer.hasColumn("home"));
        style(footer, "#222222", "[{\"text\":\"Home\",\"context\":\"home\"},{\"text\":\"Me\",\"context\":\"me\"}]");
        // The panel is found by R.id.footer, the id PageLayout.add gives a FOOTER region view,
        // which also adds the ALIGN_PARENT_BOTTOM rule checked below.
        LinearLayout panel = activity.findViewById(R.id.footer);
        assertSame(activity.layout, panel.getParent());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) panel.getLayoutParams();
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, lp.width);
        assertEquals(RelativeLayout.TRUE, lp.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(Color.parseColor("#222222"), ((ColorDrawable) panel.getBackground()).getColor());
        assertEquals("Me", ((TextView) panel.getChildAt(1)).getText().toString());
        // "me" is the second column, so its index is 1; "none" matches no tag.
        assertEquals(1, footer.hasColumn("me"));
        assertEquals(-1, footer.hasColumn("none"));

        // A second style on the same page keeps the existing panel and does not take the new
        // columns, so "other" is not found.
        style(footer, "#ffffff", "[{\"text\":\"Other\",\"context\":\"other\"}]");
        assertSame(panel, activity.findViewById(R.id.footer));
        assertEquals(-1, footer.hasColumn("other"));
    }

    @Test
    public void footerOnNewPage() throws Exception
    {
        AppcloudActivity window = Robolectric.buildActivity(AppcloudActivity.class).setup().get();
        FooterPanelAPI footer = (FooterPanelAPI) api(window, "footer");
        style(footer, "#222222", "[{\"text\":\"Home\",\"context\":\"home\"}]");
        View old = window.findViewById(R.id.footer);
        pageStart(window);
        // The page start detaches the old panel from the layout, as ToolPanelAPI.onGotNewStyle
        // does.
        assertNull(old.getParent());
        // After the page start a new style builds a fresh panel whose only column, "news", is at
        // index 0.
        style(footer, "#333333", "[{\"text\":\"News\",\"context\":\"news\"}]");
        assertSame(window.layout, window.findViewById(R.id.footer).getParent());
        assertEquals(0, footer.hasColumn("news"));

        // AppMain is expected to behave otherwise: after the page start the old panel stays
        // attached and the new columns never appear.
        AppMain main = Robolectric.buildActivity(AppMain.class).setup().get();
        footer = (FooterPanelAPI) api(main, "footer");
        style(footer, "#222222", "[{\"text\":\"Home\",\"context\":\"home\"}]");
        old = main.findViewById(R.id.footer);
        pageStart(main);
        style(footer, "#333333", "[{\"text\":\"News\",\"context\":\"news\"}]");
        assertSame(main.layout, old.getParent());
        assertEquals(-1, footer.hasColumn("news"));
    }

    @Test
    public void finderPager()
    {
        AppMain activity = Robolectric.buildActivity(AppMain.class).setup().get();
        Page_API page = (Page_API) api(activity, "page_api");
        // findToPager is expected to return true and post work that runs only once the main looper
        // is idled.
        assertTrue(page.findToPager());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the pager has id R.id.pager, and a MainPanel tagged "main" is added and
        // kept as the activity's mainPanel.
        assertEquals(R.id.pager, page.mFinder.getId());
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("main");
        assertTrue(main instanceof MainPanel && main.isAdded());
        assertSame(activity.mainPanel, main);

        Globals.finderInFront = false;
        // Calling makeViewToFront twice still leaves the finder flagged in front and the pager as
        // the layout's last, topmost child.
        page.makeViewToFront();
        page.makeViewToFront();
        assertTrue(Globals.finderInFront);
        assertSame(activity.layout, page.mFinder.getParent());
        assertSame(page.mFinder, activity.layout.getChildAt(activity.layout.getChildCount() - 1));

        // Step 1 leaves finderShown false, step 0 shows both the finder and the browser div, and
        // step 2 hides the finder.
        page.setStyle(1);
        assertFalse(Globals.finderShown);
        page.setStyle(0);
        assertTrue(Globals.finderShown);
        assertEquals(View.VISIBLE, page.mFinder.getVisibility());
        assertEquals(View.VISIBLE, activity.browserDiv.getVisibility());
        page.setStyle(2);
        assertEquals(View.GONE, page.mFinder.getVisibility());

        page.setStyle(0);
        activity.browserDiv.setVisibility(View.GONE);
        // With the finder showing and the browser div hidden, closeFindPager, once the looper is
        // idled, hides the finder, shows the browser div, clears finderInFront and hides the main
        // fragment.
        page.closeFindPager();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.mFinder.getVisibility());
        assertEquals(View.VISIBLE, activity.browserDiv.getVisibility());
        assertFalse(Globals.finderInFront);
        assertTrue(main.isHidden());
    }

    @Test
    public void tabList()
    {
        Page_API page = (Page_API) api(Robolectric.buildActivity(AppMain.class).setup().get(), "page_api");
        // "news_3" is expected to be listed as "news", while "video" stays as it is.
        page.tabs = new ArrayList<TabContent>(Arrays.asList(new TabContent("news_3"), new TabContent("video")));
        assertEquals(Arrays.asList("news", "video"), page.getTabList());
    }
}
