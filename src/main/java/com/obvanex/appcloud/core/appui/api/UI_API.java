package com.obvanex.appcloud.core.appui.api;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.app_imusicapp6199.AppMain;
import com.obvanex.appcloud.b.h;
import com.obvanex.appcloud.b.o;
import com.obvanex.appcloud.core.a.c;
import com.obvanex.appcloud.core.a.d;
import com.obvanex.appcloud.core.appui.clazz.g;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  UI_API
 */

public class UI_API extends a_2
{
    public static String TAG = UI_API.class.getSimpleName();
    
    public static String INTERFACE_NAME = "layout";
    
    private c mShowDialog;
    
    private d mTipDialog;
    
    private com.obvanex.appcloud.core.appui.a_2 mAppBackground = null;
    
    public UI_API(AppcloudActivity activity) {
        super(activity);
    }
   

    public g getNewInterface(WebView panelView)
    {
        return null;
    }

    public g getInheritInterface(WebView panelView)
    {
        return null;
    }

    
    public String getInterfaceName()
    {
        return INTERFACE_NAME;
    }
    // 设置标题
    public void setTitle(String title){
        // The title is sent through setButton as a one-element array for viewId 3. A null title
        // becomes empty text.
        if(title==null)title="";
        JSONArray jsArr = null;
    	JSONObject jsObj = new JSONObject();
    	try{
    		jsObj.put("context", h.K);
    		jsObj.put("viewId", 3);
    		jsObj.put("text", title);
    		jsArr = new JSONArray();
    		jsArr.put(jsObj);
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    	if(jsArr!=null){
    		setButton(jsArr.toString());
    	}
    }

    /**
     * Accepts either a JSON array or a single object, which is wrapped in a one-element array.
     * Content that is neither is ignored.
     */
    public void setToolbar(String content)
    {
        JSONArray json = null;
        try {
            JSONArray array = new JSONArray(content);
            json = array;
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        
        if( json == null ) {
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if( jsonObj == null ) {
                return;
            }
            json = new JSONArray();
            json.put(jsonObj);
        }
        mActivity.x.b_3.a(json);
    }

   
    public void setButton(String content)
    {
        Log.i(TAG, "setButton:" + content);
        JSONArray json = null;
        try {
            json = new JSONArray(content);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The object fallback runs inside finally. If both parses fail, nothing is passed on.
            if( json == null ) {
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if( jsonObj != null ) {
                    json = new JSONArray();
                    json.put(jsonObj);
                }
            }
        }
        if ( json != null ) {
            mActivity.x.b_3.b(json);
        }
        
    }

 
    public String getButton(String content)
    {
        JSONObject json = null;
        try {
            json = new JSONObject(content);
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        // Returns "" when content is not a JSON object.
        if ( json == null ) {
            return "";
        }
        String ret = mActivity.x.b_3.a(json);
        return ret;
    }

    
    public void setBackground(final String content) {
        // Created once and reused for later backgrounds.
        if( mAppBackground == null ) {
            mAppBackground = new com.obvanex.appcloud.core.appui.a_2(mActivity);
        }
        mActivity.runOnUiThread(new Runnable() {
            public final void run() {
                mAppBackground.a(content);
            }
        });
    }

    public void setDialog(final String content )
    {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if( jsonObj != null ) {
            // A missing "type" defaults to h.al, so such content shows as a tip; any other type
            // shows nothing. The whole raw string is passed to the dialog.
            String type = o.a(jsonObj, "type", h.al);
            if( type.equals(h.ak) ) {
                mShowDialog = new c(mActivity);
                final c showDialog = mShowDialog;
                mActivity.runOnUiThread(new Runnable() {
                    public final void run() {
                        showDialog.a(content);
                    }
                });
            } else if( type.equals(h.al) ) {
                mTipDialog = new d(mActivity);
                final d tipDialog = mTipDialog;
                mActivity.runOnUiThread(new Runnable() {
                    public final void run() {
                        tipDialog.a(content);
                    }
                });
            }
        }
    }    

    
    public void goBack()
    {
        // Simulates a back key press with no KeyEvent.
        mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }
    public void goBackFreshWindow(){
    	Log.v("Mark","-------------------------------back browser:"+mBrowserDiv.c_3);
    	// refreshNode in Page_API consumes this flag when mData.h is 1.
    	h.aC = true;
    	mActivity.f();
    	
    }
    public void goBackToWindow(){
    	mActivity.f();
    }
    
    public void goBackToMain(){
    	Intent intent = new Intent();
    	intent.setClass(mActivity, AppMain.class);
    	// CLEAR_TOP with SINGLE_TOP reuses an existing AppMain and finishes the activities above
    	// it instead of stacking a new one.
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
    	mActivity.startActivity(intent);
    }
  
    
    public void onActivityResult( int reqCode, int resultCode, Intent data )
    {
    
    }

    
    public void onGotNewStyle()
    {
        super.onGotNewStyle();
        if( mTipDialog != null ) {
            mTipDialog = null;
        }
        if( mShowDialog != null ) {
            mShowDialog = null;
        }
    }

   
    public void onDestroy(AppcloudActivity activity)
    {
        super.onDestroy(activity);
        mTipDialog = null;
        mShowDialog = null;
        mAppBackground = null;
    }
}
