package com.obvanex.appcloud.a;

import android.content.Context;
import android.os.AsyncTask;

import com.obvanex.appcloud.b.x;
import com.obvanex.appcloud.core.appui.beans.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The node loader: GETs a node from the app's server and caches it. */
public class m extends AsyncTask<String, Void, b>
{
    public interface a_2
    {
        void a(b nodeBean, int loadResult);
    }

    /** The result when the server could not be reached. */
    public static int a = -1;

    private Context b;
    private a_2 c;
    private int d = a;

    public m(Context context, a_2 callback)
    {
        b = context;
        c = callback;
    }

    protected b doInBackground(String... params)
    {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            d = connection.getResponseCode();
            if (d != 200) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0;) {
                body.write(buffer, 0, n);
            }
            in.close();
            String node = body.toString("UTF-8");
            x.a(b).a(params[0], node);
            return new b(node);
        } catch (IOException e) {
            d = a;
            return null;
        }
    }

    protected void onPostExecute(b nodeBean)
    {
        c.a(nodeBean, d);
    }
}
