/*
 * Fetches a URL with a GET off the UI thread and, on a 200 answer, reads the whole body as UTF-8,
 * stores it in NodeCache under that URL and returns it wrapped in a NodeBean. onPostExecute then
 * hands the bean and result to the Callback on the UI thread, and any other status gives a null
 * bean with that status.
 */
package com.obvanex.appcloud.a;

import android.content.Context;
import android.os.AsyncTask;

import com.obvanex.appcloud.b.NodeCache;
import com.obvanex.appcloud.core.appui.beans.NodeBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The node loader: GETs a node from the app's server and caches it. */
public class NodeDataLoad extends AsyncTask<String, Void, NodeBean>
{
    public interface Callback
    {
        void onLoad(NodeBean nodeBean, int loadResult);
    }

    /** The result when the server could not be reached. */
    public static int UNREACHABLE = -1;

    private Context context;
    private Callback callback;
    private int result = UNREACHABLE;

    public NodeDataLoad(Context context, Callback callback)
    {
        this.context = context;
        this.callback = callback;
    }

    protected NodeBean doInBackground(String... params)
    {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            result = connection.getResponseCode();
            if (result != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read gives -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0;) {
                body.write(buffer, 0, n);
            }
            in.close();
            String node = body.toString("UTF-8");
            NodeCache.of(context).put(params[0], node);
            return new NodeBean(node);
        } catch (IOException e) {
            // This also overwrites a 200 stored before a failed body read, so the callback never
            // sees 200 with a null bean.
            result = UNREACHABLE;
            return null;
        }
    }

    protected void onPostExecute(NodeBean nodeBean)
    {
        callback.onLoad(nodeBean, result);
    }
}
