/*
 * Robolectric tests drive the UI_API object that AppMain registers on its browserDiv web view
 * under the JavaScript name "layout", calling it as page script would. They then check the title
 * bar views, the web view background, dialogs, toasts, started intents and whether the activity is
 * finishing. Each test first gets a freshly set-up activity from start, and the text helper reads
 * a title-bar TextView by view id.
 */
package com.obvanex.appcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.obvanex.appcloud.app_imusicapp6199.AppMain;
import com.obvanex.appcloud.b.Globals;
import com.obvanex.appcloud.core.appui.api.UI_API;
import com.obvanex.appcloud.core.layout.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UiApiTest
{
    AppMain activity;
    UI_API layout;
    TitleBar bar;

    @Before
    public void start()
    {
        activity = Robolectric.buildActivity(AppMain.class).setup().get();
        // The cast assumes AppMain has added its interface under the name "layout"; if it has not,
        // the tests fail with a null layout.
        layout = (UI_API) shadowOf(activity.browserDiv).getJavascriptInterface("layout");
        bar = activity.window.titleBar;
    }

    String text(int viewId)
    {
        // A missing view id gives a NullPointerException, and a view that is not a TextView gives
        // a ClassCastException.
        return ((TextView) bar.findViewById(viewId)).getText().toString();
    }

    @Test
    public void title()
    {
        layout.setTitle("Home");
        // The title shows in view id 3, and a null title is expected to show as empty text.
        assertEquals("Home", text(3));
        layout.setTitle(null);
        assertEquals("", text(3));
    }

    @Test
    public void headerButtons()
    {
        layout.setButton("[{\"viewId\":1,\"text\":\"Back\"},{\"viewId\":2,\"text\":\"Menu\"}]");
        assertEquals("Back", text(1));
        assertEquals("Menu", text(2));
        // A single JSON object, not only an array, is accepted and changes just that button,
        // leaving button 2 as it was.
        layout.setButton("{\"viewId\":1,\"text\":\"Up\"}");
        assertEquals("Up", text(1));
        assertEquals("Menu", layout.getButton("{\"viewId\":2}"));
        // Malformed JSON is expected to return an empty string rather than throw.
        assertEquals("", layout.getButton("not json"));
    }

    @Test
    public void toolbar()
    {
        layout.setTitle("Home");
        layout.setToolbar("[{\"viewId\":5,\"text\":\"Share\"},{\"viewId\":6,\"text\":\"Save\"}]");
        // The bar is expected to hold exactly one child per toolbar item, even though a title was
        // set just before.
        assertEquals(2, bar.getChildCount());
        assertEquals("Save", text(6));
        layout.setToolbar("not json");
        // Malformed JSON is expected to leave the existing two items in place.
        assertEquals(2, bar.getChildCount());
        layout.setToolbar("{\"viewId\":7,\"text\":\"Mail\"}");
        // A new toolbar replaces the old items instead of adding to them.
        assertEquals(1, bar.getChildCount());
        assertEquals("Mail", text(7));
    }

    @Test
    public void background()
    {
        layout.setBackground("#336699");
        assertEquals(Color.parseColor("#336699"), shadowOf(activity.browserDiv).getBackgroundColor());
    }

    @Test
    public void dialogs()
    {
        layout.setDialog("{\"type\":\"other\"}");
        layout.setDialog("not json");
        // An unknown type and malformed JSON are both expected to show no dialog and no toast.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
        layout.setDialog("{\"type\":\"show\",\"title\":\"T\",\"content\":\"C\"}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("T", shadowOf(dialog).getTitle().toString());
        assertEquals("C", shadowOf(dialog).getMessage().toString());
        // An object with no type is expected to become a toast of its content.
        layout.setDialog("{\"content\":\"Saved\"}");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigation()
    {
        shadowOf(activity.browserDiv).pushEntryToHistory("http://localhost/1");
        shadowOf(activity.browserDiv).pushEntryToHistory("http://localhost/2");
        // With two history entries, the first goBack stays in the page, and the second is expected
        // to finish the activity.
        layout.goBack();
        assertFalse(activity.isFinishing());
        layout.goBack();
        assertTrue(activity.isFinishing());

        layout.goBackToMain();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppMain.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());

        AppMain second = Robolectric.buildActivity(AppMain.class).setup().get();
        UI_API api = (UI_API) shadowOf(second.browserDiv).getJavascriptInterface("layout");
        // The static flag is cleared first so that the assertion shows goBackFreshWindow set it.
        Globals.refreshOnReturn = false;
        api.goBackFreshWindow();
        assertTrue(second.isFinishing() && Globals.refreshOnReturn);
        second = Robolectric.buildActivity(AppMain.class).setup().get();
        ((UI_API) shadowOf(second.browserDiv).getJavascriptInterface("layout")).goBackToWindow();
        assertTrue(second.isFinishing());
    }
}
