package com.obvanex.appcloud;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.obvanex.appcloud.a.NodeDataLoad;
import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.app_imusicapp6199.AppMain;
import com.obvanex.appcloud.b.Globals;
import com.obvanex.appcloud.core.appui.api.Page_API;
import com.obvanex.appcloud.core.appui.api.UI_API;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NodeLoadTest
{
    /** The node server: serves each path's body, or answers 500 for a path it has none for. */
    HttpServer server;
    Map<String, String> nodes = new HashMap<String, String>();
    ActivityController<AppMain> controller;
    AppMain activity;
    Page_API page;

    @Before
    public void start() throws Exception
    {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = nodes.get(exchange.getRequestURI().getPath());
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            // Unknown paths get status 500 with a zero-length body.
            exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        controller = Robolectric.buildActivity(AppMain.class).setup();
        activity = controller.get();
        page = (Page_API) shadowOf(activity.browserDiv).getJavascriptInterface("page_api");
    }

    @After
    public void stop()
    {
        server.stop(0);
    }

    String url(String path)
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    void load(String path, boolean videoMode) throws Exception
    {
        page.setNodeString(url(path), videoMode);
        // A video node can start a second load for a sibling URL, so the loop waits again for as
        // long as the page keeps a task in mNodeDataLoad.
        while (page.mNodeDataLoad != null) {
            // get blocks until doInBackground finishes; idling then runs onPostExecute and
            // whatever it posts.
            page.mNodeDataLoad.get(10, SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void nodeLoadAndItsErrorPaths() throws Exception
    {
        // The gallery_ad field is itself a JSON string holding a content array, hence the double
        // escaping. The page is expected to parse it and post message 7.
        String node = "{\"gallery_ad\":\"{\\\"content\\\":[{\\\"img\\\":\\\"a.png\\\"}]}\"}";
        nodes.put("/node", node);
        int[] messages = new int[1];
        // The handler is on the main looper, so it records message.what only when load() idles the
        // looper.
        page.mData.handler = new Handler(Looper.getMainLooper(), message -> {
            messages[0] = message.what;
            return true;
        });
        load("/node", false);
        assertEquals(node, page.nodeFromUrl);
        assertEquals("a.png", page.objGalleryArray.getJSONObject(0).getString("img"));
        assertEquals(7, messages[0]);

        // With /node now answering 500, the page still ends with one gallery item and no failure
        // flag, because it falls back to the node NodeCache saved from the first load.
        nodes.remove("/node");
        page.objGalleryArray = null;
        load("/node", false);
        assertEquals(1, page.objGalleryArray.length());
        assertFalse(page.mNodeLoadFailed);
        // /never was never served or cached, so this load sets mNodeLoadFailed.
        load("/never", false);
        assertTrue(page.mNodeLoadFailed);

        int[] result = new int[1];
        NodeDataLoad task = new NodeDataLoad(activity, (nodeBean, loadResult) -> result[0] = loadResult);
        // With the server stopped the connection fails, so the task reports UNREACHABLE rather
        // than an HTTP status.
        server.stop(0);
        task.execute(url("/node")).get(10, SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NodeDataLoad.UNREACHABLE, result[0]);

        page.nodeFromUrl = null;
        // Once the window is destroyed, a finished load is expected to leave nodeFromUrl unset.
        controller.pause().stop().destroy();
        load("/node", false);
        assertNull(page.nodeFromUrl);
    }

    @Test
    public void videoNodes() throws Exception
    {
        nodes.put("/desc", "{\"description\":\"Not available\"}");
        // In video mode a node with a description shows it as a toast.
        load("/desc", true);
        assertEquals("Not available", ShadowToast.getTextOfLatestToast());

        // A video node with this source opens a new AppcloudActivity on the URL of its first V
        // entry.
        nodes.put("/youku", "{\"TYPE\":\"v\",\"source\":\"优酷网\",\"V\":[{\"U\":\"http://localhost/v.mp4\"}]}");
        load("/youku", true);
        Intent window = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppcloudActivity.class.getName(), window.getComponent().getClassName());
        assertEquals("http://localhost/v.mp4", window.getDataString());

        // With this other source, the page loads the URL in C and opens a window on the location
        // that node returns.
        nodes.put("/letv", "{\"TYPE\":\"v\",\"source\":\"乐视网\",\"C\":\"" + url("/sibling") + "\"}");
        nodes.put("/sibling", "{\"location\":\"http://localhost/x\"}");
        load("/letv", true);
        assertEquals("http://localhost/x", shadowOf(activity).getNextStartedActivity().getDataString());

        // A video node without a source opens no window.
        nodes.put("/nosource", "{\"TYPE\":\"v\"}");
        load("/nosource", true);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refreshOnReturnWithATabStep()
    {
        page.mHttp = "http://localhost/A";
        page.rHttp = "http://localhost/B";
        page.setStyle(1);
        page.setTabHttp(1);
        Globals.refreshOnReturn = false;
        controller.pause().resume();
        // With step 1 and tab 1, a pause and resume loads mHttp.
        assertEquals("http://localhost/A", shadowOf(activity.browserDiv).getLastLoadedUrl());
        page.setTabHttp(2);

        AppcloudActivity second = Robolectric.buildActivity(AppcloudActivity.class).setup().get();
        ((UI_API) shadowOf(second.browserDiv).getJavascriptInterface("layout")).goBackFreshWindow();
        controller.pause().resume();
        // With tab 2 set, resuming loads rHttp, reloads the browser div once, and leaves
        // refreshOnReturn cleared.
        assertEquals("http://localhost/B", shadowOf(activity.browserDiv).getLastLoadedUrl());
        assertEquals(1, shadowOf(activity.browserDiv).getReloadInvocations());
        assertFalse(Globals.refreshOnReturn);
    }

    @Test
    public void refreshOnReturnWithTheFinder()
    {
        page.findToPager();
        shadowOf(Looper.getMainLooper()).idle();
        activity.browserDiv.loadUrl("about:blank");
        controller.pause().resume();
        // With the finder open, resuming loads the start URL even though the browser div last
        // showed about:blank.
        assertEquals("http://localhost:8080/index.html", shadowOf(activity.browserDiv).getLastLoadedUrl());

        page.closeFindPager();
        page.setStyle(0);
        activity.browserDiv.loadUrl("about:blank");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After the finder is closed and step 0 is chosen, resuming shows the main fragment again
        // and reloads the start URL.
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("main").isHidden());
        assertEquals("http://localhost:8080/index.html", shadowOf(activity.browserDiv).getLastLoadedUrl());
    }
}
