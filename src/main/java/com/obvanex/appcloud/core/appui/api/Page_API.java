/*
 * Coordinates an activity's finder pager, its "main" tab fragment and node loading. findToPager
 * builds a FinderPager, and bindTabs wraps it in a MainPanel that is stored on the activity and
 * added as the "main" fragment. setStyle records a step in the shared PageData and toggles
 * visibility, setTabHttp chooses the tab URL, and refreshNode reloads according to that step and
 * to Globals flags that other classes also read or raise. setNodeString loads a node in the
 * background, cancelling any earlier load, and either extracts gallery content and messages
 * mData.handler, or acts on a video node.
 */
package com.obvanex.appcloud.core.appui.api;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.obvanex.appcloud.a.NodeDataLoad;
import com.obvanex.appcloud.activity.AppcloudActivity;
import com.obvanex.appcloud.app_imusicapp6199.R;
import com.obvanex.appcloud.b.Globals;
import com.obvanex.appcloud.b.JsonUtil;
import com.obvanex.appcloud.b.NodeCache;
import com.obvanex.appcloud.core.a.TipDialog;
import com.obvanex.appcloud.core.appui.beans.NodeBean;
import com.obvanex.appcloud.core.appui.clazz.PanelInterface;
import com.obvanex.appcloud.core.layout.PageLayout;
import com.obvanex.appcloud.group.FinderPager;
import com.obvanex.appcloud.group.MainPanel;
import com.obvanex.appcloud.group.PageData;
import com.obvanex.appcloud.group.TabContent;
import com.obvanex.appcloud.group.TabFragment;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Page_API
 */

public class Page_API extends BaseAPI
{
    private static final String INTERFACE_NAME = "page_api";
       
    /**
     * Raw content of the last node used, taken from the network or from the cached fallback.
     */
    public String nodeFromUrl;
    /**
     * The load in progress; it is nulled inside its own callback and before each new load.
     */
    public NodeDataLoad mNodeDataLoad = null;
    /**
     * volatile, so a write from the load callback is seen by threads that read it later.
     */
    public volatile boolean mNodeLoadFailed = false;
    public FinderPager mFinder;
    public boolean scrollerType;
    public String node = "&node=focus";
    /**
     * The "content" array from the last successful gallery parse; a failed parse leaves the
     * previous value.
     */
    public JSONArray objGalleryArray;
    public ArrayList<TabContent> tabs;
    public String mHttp;
    public String rHttp ;
    public String cHttp ;
    public int tabHttp = 0; 
    ArrayList<String> tabNames;
    public MainPanel mMainPanel;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    public TabFragment curFragment;
    /**
     * Per-activity state shared through PageData: step, tabUrl, mainUrl and the handler that
     * receives message 7.
     */
    public PageData mData;
    public int step;
    AppcloudActivity activity;
    public boolean mTabsHidden=false;

  
  /**
   * this.step starts at 0; mData.step is written only by setStyle.
   */
  public Page_API(AppcloudActivity activity){
    super(activity);
    this.activity=activity;
    mData = PageData.create(this.activity);
    step = 0;
  } 
	  
  
    
    /**
     * Even steps set Globals.finderShown and show the finder and browser div (only once mFinder
     * exists); odd steps clear Globals.finderShown and show the browser div. Step 2 takes the even
     * branch and then hides the finder again below, so 0 leaves it visible, 1 leaves it untouched
     * and 2 ends with it GONE.
     */
    public void setStyle(int step){
    	this.step = step;
    	// refreshNode reads the step from mData, not from this field.
    	mData.step = this.step;
    	if( this.step % 2 == 0){
			Globals.finderShown = true;
			if(mFinder!=null){
				mFinder.setVisibility(View.VISIBLE);
				mActivity.browserDiv.setVisibility(View.VISIBLE);
			}
		}else{
			 Globals.finderShown = false;
			 mData.step = this.step;
			 showPanel();
		}
    	
    	if(this.step==2){
    		clearTabs();
    		showPanel();
    	}
    	
    }
    
   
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
    public void setCurFragment(TabFragment currentFragment) {
        this.curFragment = currentFragment;

    }
    
    
   
    /**
     * The MainPanel is built once; later calls keep the first finder and only return to page 0.
     */
    public void bindTabs(final FinderPager finder){
    	
    	Log.e("DD", "bindtabs");
    	// Until this first runs, fragmentManager is null, and showFragment and delFindFragment do
    	// nothing.
    	fragmentManager = activity.getSupportFragmentManager();
		if(mMainPanel == null) {
			mMainPanel = new MainPanel(finder);
			activity.mainPanel = mMainPanel;
			addFindFragment();
        }
		mMainPanel.showPage(0);
	
      }
    
    public void addFindFragment(){

    	if(activity.mainPanel!=null){

    		// Adding only when no fragment is tagged "main" avoids a second copy; otherwise the
    		// existing one is made visible.
    		if (fragmentManager.findFragmentByTag("main") == null) {
    			fragmentTransaction = fragmentManager.beginTransaction();
    	        fragmentTransaction.add(activity.mainPanel, "main");
    	        fragmentTransaction.commit();
    	    } else {
    	        showFragment();
    	    }

    	}
    }
    
    public void showFragment(){
    	
    	if(fragmentManager!=null){
    		// Expects the "main" fragment to exist once fragmentManager is set. The show is
    		// committed allowing state loss, so it does not throw after the activity has saved its
    		// state.
    		if(fragmentManager.findFragmentByTag("main").isAdded()){
        		if(fragmentManager.findFragmentByTag("main").isHidden()){
        			fragmentTransaction = fragmentManager.beginTransaction();
        			fragmentTransaction.show(fragmentManager.findFragmentByTag("main"));
            		fragmentTransaction.commitAllowingStateLoss();
            	}
        	}
    	}

    }
    
    /**
     * Uses the same checks as showFragment, but acts only when isHidden() is false.
     */
    public void delFindFragment(){
    	if(fragmentManager!=null){
    		if(fragmentManager.findFragmentByTag("main").isAdded()){
    			if(!fragmentManager.findFragmentByTag("main").isHidden()){
        			fragmentTransaction = fragmentManager.beginTransaction();
    	    		fragmentTransaction.hide(fragmentManager.findFragmentByTag("main"));
    	    		fragmentTransaction.commitAllowingStateLoss();
    	    	}
    		}
    	}
    }
    
    
    /**
     * Rebuilds tabNames on each call; tabs must be set first. Each name is cut at its first
     * underscore, so "News_3" gives "News", and a name without an underscore is kept whole.
     */
    public ArrayList<String> getTabList(){
        tabNames=new ArrayList<String>();
		for(TabContent tab : tabs){
			 tabNames.add(tab.getName().split("_")[0]);
		 }
    	return tabNames;
    }
    
    
    
    /**
     * Each call makes a new pager with id R.id.pager and always returns true; an existing
     * MainPanel is not rebuilt around it.
     */
    public boolean findToPager(){
    	mFinder = new FinderPager(activity);
    	mFinder.setId(R.id.pager);
    	bindTabs(mFinder);
    	return true;
    }
    
    
    /**
     * Does nothing unless Globals.refreshEnabled. For a non-zero mData.step (set by setStyle), 2 sets
     * Globals.finderShown, and 1 clears it and calls browserDiv.refresh() once per raised
     * Globals.refreshOnReturn; either way mData.tabUrl from setTabHttp is reloaded. For 0, the "main" fragment decides whether mData.mainUrl is reloaded.
     */
    public void refreshNode(){
    	if(Globals.refreshEnabled){
    	if(mData.step!=0){    		
    		if(mData.step==2){
    			Globals.finderShown=true;
    		}else if (mData.step==1){
    			Globals.finderShown=false;
    			if (Globals.refreshOnReturn){
    				activity.browserDiv.refresh();
        			Globals.refreshOnReturn = false;    				
    			}   	
    		
    		}
    		activity.window.load(mData.tabUrl,null);
    	}else{
    		Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("main");
    		if(fragment!=null){
    			// A visible fragment means the finder is showing, so both finder flags are raised
    			// and mainUrl is reloaded. A hidden fragment is re-shown and reloaded only while
    			// finderShown is set; otherwise nothing is reloaded. If no "main" fragment exists,
    			// nothing happens.
    			mTabsHidden = fragment.isHidden();
        		if(!mTabsHidden){	
        			Globals.finderShown = true;
        			Globals.finderInFront = true;
        			Log.v("Mark","-----------------------------findpager node fresh");
        			activity.window.load(mData.mainUrl,null);
        		}else{	
        			if(Globals.finderShown){	
        				showFragment();
        				activity.window.load(mData.mainUrl,null);
        			}else{
        				Log.v("Mark","-----------------------------no findpager node fresh"+activity.layout.browserDiv.url);
        				Log.v("Mark","-----------------------------no findpager node fresh2"+activity.browserDiv.url);
        			}
        		}
        	}
    	}
    	}
    }
    
    public void makeViewToFront(){
    	if(mFinder!=null){
        	// A View can have only one parent, and adding it while still attached throws
        	// IllegalStateException, so it is detached first and then added to the FINDER slot at
        	// full width.
        	ViewGroup parent = (ViewGroup) mFinder.getParent();
        	if (parent != null) {
            	parent.removeView(mFinder);
            }
    		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
    				LayoutParams.WRAP_CONTENT);
    		mActivity.layout.add(PageLayout.FINDER,mFinder, lp);
    		mFinder.bringToFront();
    		Globals.finderInFront = true;
    	}
    }
   /**
    * Hides the finder, shows the browser div and clears finderInFront, then hides the "main"
    * fragment even when no finder exists.
    */
   public void closeFindPager(){
	   if(mFinder!=null){
		   mFinder.setVisibility(View.GONE);
		   mActivity.browserDiv.setVisibility(View.VISIBLE);
		   Globals.finderInFront = false;
	   }	   
	   delFindFragment();
	   
   }
    
    
   /**
    * Hides only the finder view; the "main" fragment is left as it is.
    */
   public void clearTabs(){
	   if(mFinder!=null){
		   mFinder.setVisibility(View.GONE);
	   }
   }

   private void showPanel(){
	   mActivity.browserDiv.setVisibility(View.VISIBLE);
   }
   

   public void setNodeString(final String nodeString,final boolean videoMode) {

		// The cached bean is read before loading and serves as the fallback when the network
		// result is not 200.
		final NodeBean nodeBean = NodeCache.of(mActivity).get(nodeString);
		// Cancels and drops any load still running, so mNodeDataLoad holds at most one load.
		if(mNodeDataLoad != null) {
			mNodeDataLoad.cancel(true);
			mNodeDataLoad = null;
		}
    	mNodeDataLoad = new NodeDataLoad(mActivity, new NodeDataLoad.Callback() {

			@Override
			public void onLoad(NodeBean nodeBeanResult, int loadResult) {
				// Cleared first, so the nested setNodeString call below does not cancel anything.
				mNodeDataLoad = null;
				// Results are dropped while mActivity.destroyed is set.
				if( !mActivity.destroyed ) {
					if (loadResult == HttpURLConnection.HTTP_OK) {
						// In non-video mode, "gallery_ad" is read as text and parsed again. A
						// missing key throws JSONException, which only prints the trace.
						nodeFromUrl = nodeBeanResult.getContent();
						if(videoMode==false){
							try{
								JSONObject objectNodeFromUrl = new JSONObject(nodeFromUrl);
								String gallery_ad = objectNodeFromUrl.getString("gallery_ad");
								JSONObject objectgallery_ad = new JSONObject(gallery_ad);
								objGalleryArray = JsonUtil.getArray(objectgallery_ad, "content");
								if(objGalleryArray!=null){
									if(mData.handler!=null){
										// Message 7 is sent only when a content array was found
										// and handler mData.handler exists.
										mData.handler.sendEmptyMessage(7);
									}
								}
							}catch(JSONException e){
								e.printStackTrace();
							}
						}else{
						  try {
							JSONObject objectNodeFromUrl = new JSONObject(nodeFromUrl);
							// Checked in order: a description shows a tip for 2000 ms; otherwise a
							// TYPE picks handling by "source"; otherwise "location" opens a
							// window. source defaults to "", so the string checks never see null.
							String videosDesc = JsonUtil.getString(objectNodeFromUrl,"description",null);
							String templateVideo = JsonUtil.getString(objectNodeFromUrl, "TYPE", null);
							String videoBelong = JsonUtil.getString(objectNodeFromUrl, "source", "");
							String siblingLocation = JsonUtil.getString(objectNodeFromUrl, "location", null);
							if(videosDesc!=null){
								 TipDialog dialog = new TipDialog(mActivity);
								 dialog.show(videosDesc,2000);
							}else if(templateVideo!=null){
								if(videoBelong.equalsIgnoreCase("优酷网") || videoBelong.contains("优酷")){
									Log.v("Mark","---------------------------->>>>>youku video:");
									// The first source match opens the "U" value of the first
									// entry in array "V"; nothing opens if that entry is missing.
									JSONArray videoArray = JsonUtil.getArray(objectNodeFromUrl,"V");
									JSONObject videoObject =JsonUtil.getObject(videoArray,0);
									if(videoObject!=null){
										String location = JsonUtil.getString(videoObject,"U",null);
										mActivity.openWindow(location);
										
									}
								}else if(videoBelong.equalsIgnoreCase("乐视网") || videoBelong.contains("乐视")){
									Log.v("Mark","---------------------------->>>>>le shi video:");
									Log.v("Mark","-------------------------------------->>leshi "+objectNodeFromUrl);
									String Cnode = JsonUtil.getString(objectNodeFromUrl, "C", null);
									// Loads node "C" in video mode, so its result runs through
									// this same callback.
									setNodeString(Cnode,true);
								}else if (videoBelong.contains("QQ")){
									// The last two source matches only log.
									Log.v("Mark","---------------------------->>>>>qq video:");
								}else if(videoBelong.equalsIgnoreCase("搜狐")){
									Log.v("Mark","---------------------------->>>>>shouhu video:");
								}
							}else if(siblingLocation!=null){
								mActivity.openWindow(siblingLocation);
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						}	
					} else if(loadResult == NodeDataLoad.UNREACHABLE){ 			
						// Video mode makes no use of the cached bean; only the gallery parse falls
						// back to it.
						if(nodeBean != null) {
							nodeFromUrl = nodeBean.getContent();
							if(videoMode==false){
								try{
									JSONObject objectNodeFromUrl = new JSONObject(nodeFromUrl);
									String gallery_ad = objectNodeFromUrl.getString("gallery_ad");
									JSONObject objectgallery_ad = new JSONObject(gallery_ad);
									objGalleryArray = JsonUtil.getArray(objectgallery_ad, "content");
									if(objGalleryArray!=null){
										if(mData.handler!=null){
											mData.handler.sendEmptyMessage(7);
										}
									}
								}catch(JSONException e){
									e.printStackTrace();
								}
							}
						}
					}else {
						if(nodeBean != null) {
							nodeFromUrl = nodeBean.getContent();
							if(videoMode==false){
								try{
									JSONObject objectNodeFromUrl = new JSONObject(nodeFromUrl);
									String gallery_ad = objectNodeFromUrl.getString("gallery_ad");
									JSONObject objectgallery_ad = new JSONObject(gallery_ad);
									objGalleryArray = JsonUtil.getArray(objectgallery_ad, "content");
									if(objGalleryArray!=null){
										if(mData.handler!=null){
											mData.handler.sendEmptyMessage(7);
										}
									}
								}catch(JSONException e){
									e.printStackTrace();
								}
							}
						} else {
							// Set only when the load did not return 200 or NodeDataLoad.UNREACHABLE
							// and no fallback bean exists.
							mNodeLoadFailed = true;
						}
					}
				}
			}
		});
    	mNodeDataLoad.execute(nodeString, null);
    }
   /**
    * Step 1 selects mHttp and step 2 selects rHttp; any other step keeps the previous cHttp. The
    * value is copied to mData.tabUrl, which refreshNode reloads.
    */
   public void setTabHttp(int step){
   	if (step==1){
   		cHttp = mHttp;
   	}else if (step==2){
   		cHttp = rHttp;
   	}
   	mData.tabUrl = cHttp;
   }

}
