/*
 * Runs the app's startup sequence on a worker thread and posts each UI change to the activity's
 * handlers. It reads the stored login and either starts a session or queues a first-run dialog or
 * auto-registration, stores the background-notification flag and may start a push service, and
 * checks once a day for a server notice. It then fetches the root content list into the activity:
 * push extras in the launch intent may open an item or channel, a web mode hands off to another
 * activity, and otherwise channel icons are collected into the activity's grid data before the
 * content is shown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;

import cn.zhui.push.TuisongService;

import com.taltania.lingshi.client1602659.CheckNewService;
import com.taltania.lingshi.client1602659.HtmlModeActivity;
import com.taltania.lingshi.client1602659.MyApplication;
import com.taltania.lingshi.client1602659.PhoneGap;
import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.main;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Each runnable this task posts keeps it as owner and reaches the activity through the activity
 * field.
 */
public final class StartupTask implements Runnable {
	final main activity;
	
	
	public StartupTask(main main) {
		this.activity = main;
	}
	
	@Override
	public final void run() {
		// Two levels of catch: a failure while loading the content list shows ContentErrorDialog,
		// any other failure StartupErrorDialog; both switch loading off and return before content
		// is shown.
		try {
        	AppUtil.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent" + "_" + "First");
        	//切换标题
    		main.getUiHandler(activity).post(new LoadingTextUpdater(this));
    		
    		//试图登录
    		SharedPreferences LoginInfo = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
    		// An empty default means nothing is stored, which selects the first-run dialog or
    		// auto-registration below.
    		String loginstr = LoginInfo.getString("loginstr", "");
    		AppConfig.loginString = loginstr;
    		// Four cases: a stored login not yet logged in sets loggedIn and starts a session; no
    		// login with an empty AutoReg string asks the user; no login with AutoReg set
    		// registers automatically; a stored login while already logged in starts the session
    		// again.
    		if (!loginstr.equals("") && (main.loggedIn == false)) {
    			AppUtil.printDebug("has reg");
    			main.loggedIn = true;
    			AppConfig.loginString = loginstr;
    			main.initSession(activity);
    		}
    		else if (loginstr.equals("") && (activity.getString(R.string.AutoReg).equals(""))) {
    			AppUtil.printDebug("no reg,no reg");
    			// Posted, not awaited: startup carries on below while the dialog is up, with the
    			// login string still empty.
    			main.getUiHandler(activity).post(new FirstRunDialog(this));
    		}
    		else if (loginstr.equals("") && !(activity.getString(R.string.AutoReg).equals(""))) {
    			AppUtil.printDebug("no reg,auto reg");
    			main.getUiHandler(activity).post(new AutoRegTask(this));
    		}
    		else {
    			AppUtil.printDebug("has login");
    			AppConfig.loginString = loginstr;
    			main.initSession(activity);
    		}
    		
    		//BackgroundNotification
    		Boolean bgnotification = activity.getString(R.string.BackgroundNotification).equals("1");
    		// Rewritten on each start, so the stored flag follows the BackgroundNotification
    		// resource; commit writes synchronously.
    		SharedPreferences.Editor Editor = LoginInfo.edit();
    		Editor.putBoolean("bgnotification", bgnotification);
    		Editor.commit();
    		
    		AppUtil.printDebug("loggedin = " + main.loggedIn);
    		// Services start only for a logged-in user with background notification on, and only
    		// when not already running; PushType http picks CheckNewService, socket picks
    		// TuisongService, and any other value starts neither.
    		if (main.loggedIn && bgnotification) {
        		AppUtil.printDebug("start service------run");
        		if ((activity.getString(R.string.PushType).equals("http"))
        				&& !main.isServiceRunning(activity,"com.taltania.lingshi.client1602659.CheckNewService"))
        			activity.startService(new Intent(activity, CheckNewService.class));

        		if ((activity.getString(R.string.PushType).equals("socket"))
        				&& !main.isServiceRunning(activity,"cn.zhui.push.TuisongService"))  
        			activity.startService(new Intent(activity, TuisongService.class));    	
            } 

  	        AppUtil.logDebug("ZhuiDebug", "StartUpMonitor:Notify" + "_" + "Start");
  	        
            // The day is formatted as yyyy-MM-dd in the default time zone; once that day's check
            // is recorded, later starts on the same day skip the notice request.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    		String curDate = sdf.format(new Date());
    		if (LoginInfo.getString("NotifyLastCheckDate", "").equals(curDate))
    			//已读取
    		    ;
    		else {
        	  	// NotifyLastID stays empty until a notice is accepted in UpdateClickListener2;
        	  	// PageSize 1 asks for a single notice.
        	  	final String last = LoginInfo.getString("NotifyLastID", "");
        	  	
        	    String noticeUrl = AppConfig.getServerUrl(activity, "") 
        	    		+ "/utility/Notify." + AppConfig.pageExtension 
        	    		+ "?LastID=" + last 
        	    		+ "&PageSize=" + 1
        	          + AppConfig.getQuerySuffix(activity);       	    		
        	    NoticeResult notice = new NoticeResult(NetworkHelper.fetchJsonCached(activity, noticeUrl, 0, true, true));                    		
        		
        	    if (notice.items.size() > 0) {
        	    	final String message = notice.items.get(0).text;
            		final String downurl = notice.items.get(0).url;
            		final String strid = String.valueOf(notice.items.get(0).id);
            		// Only the first notice is shown; its id and today's date travel with the
            		// dialog so that accepting it can record both.
            		main.getNoticeHandler(activity).post(new UpdateNoticeRunnable(this, downurl, message, strid, curDate));
             	}
    		}
        	
    		// Recorded whether or not a notice came back; if the request above throws, the outer
    		// catch skips this, so the next start that day checks again.
    		Editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
    		Editor.putString("NotifyLastCheckDate", curDate);
    		Editor.commit();
    		
        	try {
        		AppUtil.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent" + "_" + "ZIDListStart");
        		int PicWidth = DensityUtil.getPicWidth(activity); 
        		{
        			// The root list (ZID=0) is requested with a page size of 20, the density-based
        			// picture width and a sign made from AppConfig.loginString, which is empty
        			// when no login was stored.
        			String url = AppConfig.getServerUrl(activity, "") + "/content/ZIDList." + AppConfig.pageExtension
            	        			+ "?ZID=0&TEXTHTML=1&PicWidth=" + PicWidth + AppConfig.getQuerySuffix(activity)
            	        			+ "&softsign=" + main.makeSoftSign(activity, AppConfig.loginString) 
            	        			+ "&AllowDynaPage=" + "1" + "&PageSize=" + "20";
        			AppUtil.printDebug("url = " + url);
        			activity.zidResult = new ZidResult(NetworkHelper.fetchJsonCached(activity, url , 0, true, false));
        		}

        		//处理Intent
            	Intent intent = activity.getIntent();        	
        		// Launch extras are read as push data; getInt and getLong give 0 for a missing
        		// key, so a bundle without ZhuiType opens nothing.
        		Bundle bundle = intent.getExtras();
        		if (bundle != null) {
        			AlarmData alarmItem = new AlarmData();
        			alarmItem.scid = bundle.getInt("SCID");
        			alarmItem.softId = bundle.getInt("SoftID");
        			alarmItem.newLastId = bundle.getLong("NewLastID");
        			alarmItem.newContent = bundle.getString("NewContent");
        			alarmItem.zhuiType = bundle.getInt("ZhuiType");
        			alarmItem.zhuiId = bundle.getInt("ZhuiID");        			
        				        			
        			AppUtil.logDebug("TuisongService",  "tuisong = " + alarmItem);
        			AppUtil.logDebug("TuisongService",  "getTuisongMSG");
        			        			
        			//如果推送消息是条目，则显示到内容区
        			if (alarmItem.zhuiType == 1) {
        				// Type 1 names one item by zhuiId: it is loaded here on the worker thread
        				// and only the launch goes to the UI thread; a null item is skipped.
        				ActionItem item = AppUtil.loadActionItem(activity, true, alarmItem.zhuiId).item;
                		if (item != null) {
                			main.getUiHandler(activity).post(new ShowContentTask(this, item));
                		}
        				
        			} else if (alarmItem.zhuiType == 2) {
        				//如果推送消息是栏目，则遍历栏目。
        				ChannelInfo  channel = AppUtil.loadZidItems(activity, alarmItem.zhuiId, true, false);
        				// Type 2 names a channel; a missing or empty item list posts nothing.
        				if (channel != null && channel.items != null && channel.items.size() > 0) {
        					main.getUiHandler(activity).post(new ShowGroupTask(this, channel));
        				}        				
        			}	        			
        		}

        	    // A missing modeInfo counts as 0, the native mode handled below; types 1 and 2
        	    // start a web activity with CLEAR_TOP and return, so no icon grid is built and no
        	    // content runnable is posted.
        	    final int modeType = activity.zidResult.modeInfo != null ? activity.zidResult.modeInfo.type : 0;
        		switch (modeType) {
        		case 1:
        			//HTML模式
        			MyApplication.startFromNotify = true;
        			intent = new Intent(activity, HtmlModeActivity.class);
        			intent.putExtra("WebModeInfo", activity.zidResult.modeInfo);
        			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	            activity.startActivity(intent);
        			return;
        		
        		case 2:
        			//phonegap模式
        			MyApplication.startFromNotify = true;
        			intent = new Intent(activity, PhoneGap.class);
        			intent.putExtra("WebModeInfo", activity.zidResult.modeInfo);
        			// The page path is taken relative to the www folder of the app's bundled
        			// assets.
        			intent.putExtra("url", "file:///android_asset/www/" + activity.zidResult.modeInfo.url);
        			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	            activity.startActivity(intent);
        			return;
        		}
  	          
        		AppUtil.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent" + "_" + "ZIDListEnd");
        	} catch (Exception e) {
        		// Failures here get the content error dialog; the return keeps the code below from
        		// reading a zidResult that may never have been set.
        		main.setLoading(activity, false);
        		e.printStackTrace();
        		main.getUiHandler(activity).post(new ContentErrorDialog(this, e));
    	        return;	              	              	          
        	}
        	
            AppConfig.channelList = activity.zidResult.channels;

            activity.showCategories(activity.zidResult.categories);
            int zidCount = activity.zidResult.channels.size();

            // 如果没有标题，则加载栏目
            if (activity.zidResult.pageTitle.equals("") && activity.zidResult.items == null) {
                // The grid is rebuilt only when the result has neither a page title nor items;
                // otherwise gridData keeps its earlier contents.
                activity.gridData.clear();
				DisplayMetrics displaymetrics = new DisplayMetrics();
        		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        		
        		AppUtil.logDebug("ZhuiDebug", "displaymetrics.density:" + displaymetrics.density);
                // Each map joins gridData before it is filled, so entries stay in channel order
                // even while an icon downloads.
                for (int i = 0; i < zidCount; i++) {
                	HashMap<String, Object> map = new HashMap<String, Object>();
                	activity.gridData.add(map);
                	                	
                	String title = activity.zidResult.channels.get(i).title;
                	String comment = activity.zidResult.channels.get(i).comment;
                	
                	//先返回指定资源名对应资源ID
                    int ResourceId = DensityUtil.getDrawableId(activity, "icon" + activity.zidResult.channels.get(i).id + "_" + 64 + "x" + 64);
                    // A bundled drawable wins, e.g. channel id 7 looks up icon7_64x64; 0 means
                    // there is none, so the icon comes from the file cache or the network.
                    if (ResourceId == 0) {
                    	String itemImageUrl; //通用模板
                    	itemImageUrl = activity.zidResult.channels.get(i).iconTemplate;
                        	
                    	// The template's {0} gets a size by density: 0.75 gives 48x48, 1 gives
                    	// 64x64, 1.5 gives 96x96, 2 gives 128x128, and any other density, such as
                    	// 3, falls back to 64x64.
                    	if (displaymetrics.density == 0.75) itemImageUrl = itemImageUrl.replace("{0}", 48 + "x" + 48);
	                	else if (displaymetrics.density == 1) itemImageUrl = itemImageUrl.replace("{0}", 64 + "x" + 64);
	                	else if (displaymetrics.density == 1.5) itemImageUrl = itemImageUrl.replace("{0}", 96 + "x" + 96);
	                	else if (displaymetrics.density == 2) itemImageUrl = itemImageUrl.replace("{0}", 128 + "x" + 128);
	                	else itemImageUrl = itemImageUrl.replace("{0}", 64 + "x" + 64);
	                	
                    	// Named from the channel's iconKey plus a hash of the sized URL, so
                    	// another template or density size maps to a different file.
                    	String cachefile = "ZHUI_ICONCACHE_" + activity.zidResult.channels.get(i).iconKey 
                            + "_" + DensityUtil.urlHash(itemImageUrl) + ".png";
	                	
                	    // getFileStreamPath and openFileOutput both use the app's private files
                	    // directory, so an icon saved below is found here on the next start.
                	    if ((activity.getFileStreamPath(cachefile)).exists()) {
                	        AppUtil.logDebug("ZhuiDebug", "StartUpMonitor:Icon" + "_" + "1_"+ i);

                	        map.put("ItemImage", BitmapFactory.decodeFile(activity.getFileStreamPath(cachefile).getAbsolutePath()));
                	        map.put("ItemText", title);
                	        map.put("ItemComment", comment);
                	        AppUtil.logDebug("ZhuiDebug", "StartUpMonitor:Icon" + "_" + "2_" + i);
                    	} else {
                            //先显示标题
                            main.getUiHandler(activity).post(new ShowItemTitleRunnable(this, title));
                    		
                            //再下载图片
                            Bitmap pic = NetworkHelper.fetchBitmap(activity, itemImageUrl);
    	                	// The title was posted before the blocking download so it can show
    	                	// meanwhile; the map gets the bitmap once it arrives.
    	                	map.put("ItemImage", pic);
    	                	map.put("ItemText", title);
    	                	map.put("ItemComment", comment);
    	                	
    	                	//最后保存文件
    	                	FileOutputStream fos = activity.openFileOutput(cachefile, Context.MODE_PRIVATE); 
                            // Saved under the cache name so the next start takes the cached
                            // branch; the quality argument is ignored for PNG.
                            pic.compress(Bitmap.CompressFormat.PNG, 90, fos); 
                            fos.close();                             
                    	}   
                    }
                    else {
                    	map.put("ItemImage", BitmapFactory.decodeResource(activity.getResources(), ResourceId));
                        map.put("ItemText", title);
                        map.put("ItemComment", comment);
                    }
                }
            }
              
  	        AppUtil.logDebug("ZhuiDebug", "StartUpMonitor:Notify" + "_" + "End");

            AppUtil.logDebug("ZhuiDebug", "StartUpMonitor:ContentLoad" + "_" + "Start");
            
            // Posted only after gridData and zidResult are filled, so the UI thread gets the
            // finished data.
            main.getUiHandler(activity).post(new StartupContentRunnable(this));
            
        } catch (Exception e) {
    		// Failures outside the content-list step, e.g. the notice request or an icon download,
    		// land here with the general retry dialog.
    		e.printStackTrace();
    		main.setLoading(activity, false);
    		main.getUiHandler(activity).post(new StartupErrorDialog(this, e));
    		return;
		}
        // Reached only on success, since each failure path and each web mode returns earlier.
        AppUtil.logDebug("ZhuiDebug", "StartUpMonitor:ContentLoad" + "_" + "End");
	}
}
