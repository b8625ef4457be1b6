/*
 * Sends game and ad events to FlurryAgent and, at session start, reports how the app was
 * installed. Most methods turn a callback into one named event, with or without a parameter map.
 * initAnalytics starts the session and also starts a background thread. On the first launch that
 * has a connection, that thread reads the install referrer, joins its values with "&", and hands
 * the string to parseNLogEvent. parseNLogEvent splits the string into key/value pairs, logs a
 * Referrer event and saves utm_source for getSource. GlobalStorage keys "refdatasynced" and
 * "Refferer_Appon" carry this state across launches.
 */
package com.garlevel.flurry;

import android.content.Context;

import com.garlevel.gamehelper.CustomAnalytics;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.GlobalStorage;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Analytics extends CustomAnalytics {

	public final static String FLURRY_KEY = "YOUR_FLURRY_API_KEY";

	/**
	 * Instance
	 */
	private static Analytics instance;

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static Analytics getInstance() {
		if (instance == null) {
			instance = new Analytics();
		}
		return instance;
	}

	/**
	 * Shows the event name through GameActivity.DisplayMsg, then sends it to FlurryAgent with no
	 * parameters.
	 */
	public static void logEvent(String event) {
		GameActivity.DisplayMsg(event);
		FlurryAgent.onEvent(event);
	}

	public void endAnalytics(final Context context) {
		// The session end is posted to GameActivity's handler, so it runs on that handler's thread
		// rather than on the caller's.
		GameActivity.getHandler().post(new Runnable() {

			@Override
			public void run() {
				FlurryAgent.onEndSession(context);
			}
		});

	}

	public static void logEventWithData(String event, String key, String data) {
		Map<String, String> articleParams = new HashMap<String, String>();
		articleParams.put(key, data);
		FlurryAgent.logEvent(event, articleParams);
	}
	
	/**
	 * Keys and data are paired by index, so key must have at least data.length entries. If data is
	 * null, the event is sent with an empty map.
	 */
	public static void logEventWithData(String event, String[] key, String[] data) {
		Map<String, String> articleParams = new HashMap<String, String>();
		GameActivity.DisplayMsg(event);
		if(data!=null){
			for(int i=0;i<data.length;i++){
				articleParams.put(key[i], data[i]);	
			}
		}
		
		FlurryAgent.logEvent(event, articleParams);
	}

	public void logScreenSize(int width, int height) {
		// For example, width 1280 and height 720 log "Resolution" with "Res" = "1280x720".
		logEventWithData("Resolution", "Res", width + "x" + height);
	}

	public void initFlurry(Context context) {
		
		FlurryAgent.init(context, FLURRY_KEY);
	}
	
	public void initAnalytics(final Context context) {
		FlurryAgent.onStartSession(context);
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogEvents(true);
		FlurryAgent.setLogLevel(android.util.Log.VERBOSE);
		
		// Sends the install referrer once, on the first launch with a connection
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// A non-null marker means an earlier run already sent the referrer, so the
					// thread returns without doing anything.
					Object data = GlobalStorage.getInstance().getValue("refdatasynced");
					if(data!=null){
						return;
					}
					
					if (GameActivity.checkInternetConnection()) {
						
						// The marker is stored before the referrer is read, so later launches skip
						// this block even if a step below throws.
						GlobalStorage.getInstance().addValue("refdatasynced", "true");
						Map m = AppOnInstallReceiver.retrieveCSIReferrer(context);

						Set s = m.keySet();
						Iterator it = s.iterator();

						// The map's values, not its keys, are joined with "&". For example, values
						// "utm_source=google" and "utm_medium=cpc" become
						// "utm_source=google&utm_medium=cpc", which parseNLogEvent splits again.
						String reftext = "";
						boolean isFirst = true;
						while (it.hasNext()) {

							if (isFirst == false) {
								reftext += "&";
							}

							reftext += m.get(it.next()).toString();

							isFirst = false;
						}
						parseNLogEvent(reftext);
					}
				} catch (Exception e) {
					

				}
			}
		});
		t.start();
		
		// Runs at once on the calling thread; it does not wait for the referrer thread.
		logEvent("sessionstarted");
	}

	
	
	
	/**
	 * Decodes four percent escapes, then splits on "&" and "=". For example,
	 * "utm_source%3Dgoogle%26utm_medium%3Dcpc" becomes keys [utm_source, utm_medium] and values
	 * [google, cpc], and the event is "Referrer:Google".
	 */
	private void parseNLogEvent(String event) {
		ArrayList<String> keys = new ArrayList();
		ArrayList<String> values = new ArrayList();
		if (event != null && event.trim().length() != 0) {
			event = event.replaceAll("%20", " ");
			event = event.replaceAll("%2520", " ");
			event = event.replaceAll("%3D", "=");
			event = event.replaceAll("%26", "&");
			String[] data = event.split("&");

			if (data != null && data.length > 0) {
				for (int i = 0; i < data.length; i++) {
					// Pieces without a non-empty value after "=" are dropped. For "a=b=c", only
					// a→b is kept.
					String[] pair = data[i].split("=");
					if(pair!=null && pair.length>1){
						keys.add(pair[0]);
						values.add(pair[1]);						
					}
				}
			}
		}

		// HouseAd is checked before google, and anything else falls to Others. Null, blank or
		// pairless input logs nothing.
		if (keys.size() > 0) {
			String eventName = "";
			if (checkTheSource(keys, values, "HouseAd")) {
				eventName = "Referrer:HouseAd";
			} else if (checkTheSource(keys, values, "google")) {
				eventName = "Referrer:Google";
			} else {
				eventName = "Referrer:Others";
			}
			Map<String, String> articleParams = new HashMap<String, String>();
			// If a key appears twice, the HashMap keeps the later value.
			for (int i = 0; i < keys.size(); i++) {
				articleParams.put(keys.get(i), values.get(i));
				try {
					// Saving needs the exact, case-sensitive key "utm_source", while
					// checkTheSource trims the key and ignores case.
					if(keys.get(i).equals("utm_source")){
						saveSource(values.get(i));
					}						
				} catch (Exception e) {

				}
			}

			FlurryAgent.logEvent(eventName, articleParams);
			
		}
	}

	private void saveSource(String source){
		GlobalStorage.getInstance().addValue("Refferer_Appon", source);
	}
	
	/**
	 * Returns "organic" until a utm_source has been saved.
	 */
	public static String getSource(){
		String value = (String) GlobalStorage.getInstance().getValue("Refferer_Appon");
		if(value==null){
			value = "organic";
		}
		return value;
	}
	/**
	 * Returns true at the first utm_source entry whose trimmed value equals value, ignoring case.
	 */
	private boolean checkTheSource(ArrayList<String> list, ArrayList<String> values, String value) {
		boolean t = false;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).trim().equalsIgnoreCase("utm_source")) {
				String s2 = values.get(i).trim();

				if (s2.equalsIgnoreCase(value)) {
					t = true;
					break;
				}
			}
		}
		return t;
	}
	
	public static void FBLike() {
	}

	public static void FBShear() {
	}

	/**
	 * Each ad callback below sends one fixed event name, except adClicked, which also attaches the
	 * ad number.
	 */
	public void adShown() {
		logEvent("AdShown");
	}

	public void houseAdShown() {
		logEvent("HouseAdShow");
	}

	public void houseAdClicked() {
		logEvent("HouseAdClicked");
	}

	public void exitVideoAdsShown() {
		logEvent("ExitVideoAdsShown");
	}
	
	public void videoAdsShown() {
		logEvent("VideoAdsShown");
	}
	
	public void adClicked(int adNumber) {
		logEventWithData("AdClicked", "AdNumber", "" + adNumber);
	}

	public void leftAdInventryEmpty() {

		logEvent("EmptyInventry");
	}

	public void rewardedVideoAdShown() {

		logEvent("RewardedVideoAdShown");
	}

	public void rewardedVideoAdInventryLeft() {

		logEvent("RewardedVideoEmptyInventry");
	}

}
