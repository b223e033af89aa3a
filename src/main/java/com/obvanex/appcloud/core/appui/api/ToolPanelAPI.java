/*
 * Tracks whether a bridge's panel content was set for the current page. setContent raises the
 * flag, and onGotNewStyle, which BrowserDiv calls whenever a page starts, lowers it and detaches
 * mToolbarPanel's view so the next page builds its own. Subclasses that override these should call
 * super to keep the flag right.
 */
package com.obvanex.appcloud.core.appui.api;

import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.core.layout.PageLayout;
import com.obvanex.appcloud.core.layout.ToolbarPanel;

import org.json.JSONArray;
import org.json.JSONObject;

/** Base of the APIs that keep a tool panel in the page layout, once per style. */
public abstract class ToolPanelAPI extends BaseAPI
{
    protected ToolbarPanel mToolbarPanel;
    protected PageLayout mLayout;
    private boolean mContentInited;

    public ToolPanelAPI(AppcloudActivity activity)
    {
        super(activity);
        mLayout = activity.layout;
    }

    public boolean hasContentInited()
    {
        return mContentInited;
    }

    public void setContent(JSONArray content)
    {
        mContentInited = true;
    }

    public void setAttribute(JSONObject attribute)
    {
    }

    public void onGotNewStyle()
    {
        mContentInited = false;
        if (mToolbarPanel != null) {
            mLayout.removeView(mToolbarPanel.view);
        }
    }
}
