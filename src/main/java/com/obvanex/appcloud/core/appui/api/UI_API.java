/*
 * Gives scripts layout control over the activity's window. Title text, buttons and toolbar entries
 * go to the title bar, and there are also a background colour, dialogs and navigation. String
 * input is parsed as a JSON array first; if that fails, a single JSON object is wrapped in a
 * one-item array. If neither parses, the trace is printed and nothing changes. Dialog and
 * background objects are kept in fields and released on a new style or on destroy.
 */
package com.obvanex.appcloud.core.appui.api;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.app_imusicapp6199.AppMain;
import com.obvanex.appcloud.b.Globals;
import com.obvanex.appcloud.b.JsonUtil;
import com.obvanex.appcloud.core.a.ShowDialog;
import com.obvanex.appcloud.core.a.TipDialog;
import com.obvanex.appcloud.core.appui.AppBackground;
import com.obvanex.appcloud.core.appui.clazz.PanelInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  UI_API
 */

public class UI_API extends BaseAPI
{
    public static String TAG = UI_API.class.getSimpleName();
    
    public static String INTERFACE_NAME = "layout";
    
    private ShowDialog mShowDialog;
    
    private TipDialog mTipDialog;
    
    private AppBackground mAppBackground = null;
    
    public UI_API(AppcloudActivity activity) {
        super(activity);
    }
   

    public PanelInterface getNewInterface(WebView panelView)
    {
        return null;
    }

    public PanelInterface getInheritInterface(WebView panelView)
    {
        return null;
    }

    
    public String getInterfaceName()
    {
        return INTERFACE_NAME;
    }
    // 设置标题
    public void setTitle(String title){
        // A null title becomes "". The title is sent as a one-item array (context Globals.HEADER,
        // viewId 3, its text) through setButton, so titles and buttons follow the same path.
        if(title==null)title="";
        JSONArray jsArr = null;
    	JSONObject jsObj = new JSONObject();
    	try{
    		jsObj.put("context", Globals.HEADER);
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
     * For example, '{"a":1}' fails as an array and is sent on as '[{"a":1}]'; a string that
     * neither parse accepts returns early.
     */
    public void setToolbar(String content)
    {
        JSONArray json = null;
        try {
            json = new JSONArray(content);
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
        mActivity.window.titleBar.setToolbar(json);
    }

   
    /**
     * Uses the same array-then-object fallback as setToolbar, run in the finally block; the title
     * bar is left untouched when both parses fail.
     */
    public void setButton(String content)
    {
        Log.i(TAG, "setButton:" + content);
        JSONArray json = null;
        try {
            json = new JSONArray(content);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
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
            mActivity.window.titleBar.setItems(json);
        }
        
    }

 
    /**
     * Returns "" when content is not a JSON object; otherwise returns the title bar's text for the
     * item that object describes.
     */
    public String getButton(String content)
    {
        JSONObject json = null;
        try {
            json = new JSONObject(content);
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        if ( json == null ) {
            return "";
        }
        return mActivity.window.titleBar.getText(json);
    }

    
    public void setBackground(final String content) {
        // Created once and reused; the colour is applied on the UI thread.
        if( mAppBackground == null ) {
            mAppBackground = new AppBackground(mActivity);
        }
        mActivity.runOnUiThread(new Runnable() {
            public final void run() {
                mAppBackground.setColor(content);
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
            // A missing "type" defaults to Globals.DIALOG_TIP, so such content shows as a tip; any
            // other type shows nothing. The whole raw string is passed to the dialog.
            String type = JsonUtil.getString(jsonObj, "type", Globals.DIALOG_TIP);
            if( type.equals(Globals.DIALOG_SHOW) ) {
                mShowDialog = new ShowDialog(mActivity);
                // Copied to a final local so the Runnable shows the dialog built for this call,
                // even if a later call has replaced the field.
                final ShowDialog showDialog = mShowDialog;
                mActivity.runOnUiThread(new Runnable() {
                    public final void run() {
                        showDialog.show(content);
                    }
                });
            } else if( type.equals(Globals.DIALOG_TIP) ) {
                mTipDialog = new TipDialog(mActivity);
                final TipDialog tipDialog = mTipDialog;
                mActivity.runOnUiThread(new Runnable() {
                    public final void run() {
                        tipDialog.show(content);
                    }
                });
            }
        }
    }    

    
    public void goBack()
    {
        // Sends the back key to the activity's own handler with a null event.
        mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }
    public void goBackFreshWindow(){
    	Log.v("Mark","-------------------------------back browser:"+mBrowserDiv.url);
    	// refreshNode in Page_API consumes this flag when mData.step is 1.
    	Globals.refreshOnReturn = true;
    	mActivity.closeWindow();
    	
    }
    public void goBackToWindow(){
    	mActivity.closeWindow();
    }
    
    public void goBackToMain(){
    	Intent intent = new Intent();
    	intent.setClass(mActivity, AppMain.class);
    	// Together, CLEAR_TOP and SINGLE_TOP close the activities above an existing AppMain and
    	// reuse that instance instead of creating a new one.
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
    	mActivity.startActivity(intent);
    }
  
    
    public void onActivityResult( int reqCode, int resultCode, Intent data )
    {
    
    }

    
    public void onGotNewStyle()
    {
        super.onGotNewStyle();
        // Drops the dialog references so the next setDialog builds fresh dialogs.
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
        // Also releases the background, which setBackground would otherwise reuse.
        mAppBackground = null;
    }
}
