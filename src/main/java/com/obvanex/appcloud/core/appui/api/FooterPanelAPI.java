/*
 * Drives a footer toolbar from JSON style and content. Each setter first passes its data to the
 * ToolPanelAPI parent, then forwards it to one shared ToolbarPanel on the UI thread. setStyle runs
 * setAttribute before setContent, so the panel that setAttribute creates is the one added to the
 * layout's FOOTER slot. onGotNewStyle drops that panel so the next style builds and attaches a
 * fresh one, except in AppMain, where the footer is kept.
 */
package com.obvanex.appcloud.core.appui.api;

import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;

import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.app_imusicapp6199.AppMain;
import com.obvanex.appcloud.core.appui.clazz.PanelInterface;
import com.obvanex.appcloud.core.layout.PageLayout;
import com.obvanex.appcloud.core.layout.ToolbarPanel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Footer
 */

public class FooterPanelAPI extends ToolPanelAPI
{
    private static final String INTERFACE_NAME = "footer";

    private static final String TAG = "FooterPanelAPI";
    
    public FooterPanelAPI(AppcloudActivity activity) {
        super(activity);
    }
    
    
    /**
     * No panel interface is supplied; this getter and getNewInterface both return null.
     */
    public PanelInterface getInheritInterface(WebView panelView)
    {
        return null;
    }

    public PanelInterface getNewInterface(WebView panelView)
    {
        return null;
    }

    
    public String getInterfaceName()
    {
        return INTERFACE_NAME;
    }

  
    public void setStyle(JSONObject style, JSONArray content)
    {
        // Once the parent reports content as initialised, a repeated style call changes nothing.
        if ( !hasContentInited() ) {
            setAttribute(style);
            setContent(content);
        }

    }


    
    public void setContent( JSONArray content )
    {
        super.setContent(content);
        // Creates the panel if setAttribute has not done so yet, but only setAttribute adds a
        // panel to the FOOTER slot.
        if (mToolbarPanel == null) {
            mToolbarPanel = new ToolbarPanel(mActivity);
        }
        // View changes must run on the UI thread; the Runnable reads mToolbarPanel when it runs,
        // not when it is posted.
        mActivity.runOnUiThread(new Runnable() {
            public final void run() {
                mToolbarPanel.setContent(content);
            }
        });
    }

   
    public void setAttribute( final JSONObject attribute )
    {
        super.setAttribute(attribute);
        if (mToolbarPanel == null) {
            mToolbarPanel = new ToolbarPanel(mActivity);
            mLayout.add(PageLayout.FOOTER, LayoutParams.FILL_PARENT, mToolbarPanel.view);
        }
        mActivity.runOnUiThread(new Runnable() {
            public final void run() {
                mToolbarPanel.setAttribute(attribute);
            }
        });
    }
    /**
     * Returns the panel's index for ctx, or -1 while no panel exists; for example, before any
     * style call, hasColumn("x") gives -1.
     */
    public int hasColumn(String ctx){
	    int column = -1;
	    if(mToolbarPanel==null){
	    	column = -1;
	    }else{
	    	column = mToolbarPanel.indexOf(ctx);
	    }
	    return  column;
    }
//    公用底部panel
	public void onGotNewStyle(){
		// In AppMain the footer is shared, so the panel survives a new style; elsewhere the parent
		// resets and the next setAttribute recreates the panel and re-adds it.
		if (!(mActivity instanceof AppMain)) {
			super.onGotNewStyle();
			mToolbarPanel = null;
		}
	}
}
