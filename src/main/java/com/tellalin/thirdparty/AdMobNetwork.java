/*
 * Connects an interstitial ad network to the host SDK's custom-network interface. initNetwork runs
 * once under a class-wide lock. It checks by reflection that the network's SDK classes exist and
 * that custom data is present, then stores the context, network and test-device id. fetchAd,
 * showAd and checkAdAvailable report failure, closure or unavailability through the delegate every
 * time. The nested listener pairs a load-timeout timer with the load callbacks and keeps loaded
 * ads in adMap by ad unit id. getAdUnitId turns a screen name into an ad unit id using a JSON
 * mapping held in custom data.
 */
package com.tellalin.thirdparty;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.AdNetwork;
import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktManager;
import com.app.pokktsdk.delegates.PokktCustomNetworkAdDelegate;
import com.app.pokktsdk.model.Network;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 
 * @description : Implementation of Custom Network.
 * 
 */

@Keep
public class AdMobNetwork implements AdNetwork {
	private static final String TAG = AdMobNetwork.class.getName();

	/**
	 * Set on the first init attempt; delegate callbacks use this stored context rather than the
	 * context passed to fetch or show.
	 */
	private Context context = null;
	private boolean isInitialized = false;
	/**
	 * Holds loaded interstitials keyed by ad unit id; the listener adds an entry when an ad loads
	 * and removes it when the ad closes.
	 */
	private Map<String, InterstitialAd> adMap = new HashMap<String, InterstitialAd>();
	private Network network;
	/**
	 * Overwritten at init by a String cast of the custom-data lookup, so a non-String value there
	 * makes init throw ClassCastException.
	 */
	private String testDeviceId = "";
	private static final String TEST_DEVICE_ID = "TestDeviceId";
	
	/**
	 * @methodName:initNetwork
	 * @description: Initialises network sdk
	 */
	@Override
	public void initNetwork(Context context, PokktConfig PokktConfig,
			Network network) throws Exception {
		Log.i(TAG, "AdMob init network called!!");
		// Locks the class object, so init calls on all instances run one at a time; a repeat call
		// after success only logs and skips every check.
		synchronized (AdMobNetwork.class) {
			if (this.isInitialized) {
				Log.i(TAG, "AdMob init network already initialized!!");
			}else{
				// Assigned before the checks, so a failed init still leaves the context set while
				// isInitialized stays false and a later call can retry.
				this.context = context;
				
				if (!sdkEnabled()) {
					throw new Exception("AdMob Init Configurations Error!");
				}
				
				if (!extrasAreValid(network)) {
					throw new Exception(
							"AdMob Init Configurations Error or SDK Error!");
				}
				this.network = network;
				this.testDeviceId = (String) network.getCustomData().get(TEST_DEVICE_ID);
				Log.i(TAG, "AdMob init network initialized !!");
				this.isInitialized = true;
			}
		}
	}

	/**
	 * Requires only that the network and its custom-data map exist; no particular keys are needed.
	 */
	private boolean extrasAreValid(Network network) {
		if (network == null || (network.getCustomData() == null)) {
			return false;
		}
		return true;
	}

	/**
	 * @methodName:fetchAd
	 * @description: Cache an Ad
	 */
	/*
	 * This method is used in caching ads or videos using core delegates from
	 * tellalinSDK.
	 */
	@Override
	public void fetchAd(Network network, AdConfig adConfig, Context context)
			throws Exception {
		Log.i(TAG, "AdMob cache Ad called !!");

		// Every fetch is reported as a caching failure, using the stored context instead of the
		// context parameter.
		PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context,
				"Invalid Request !", network, adConfig, true, false);
	}

	/**
	 * @methodName:showAd
	 * @description: Play Ad if availble
	 */
	/*
	 * This method is used in playing the cached ads or videos using core
	 * delegates from tellalinSDK.
	 */
	@Override
	public void showAd(Network network, AdConfig adConfig, boolean isCached,
			Context context) {
		requestFailed("Invalid Request !", adConfig, isCached);

	}

	/**
	 * With isCached true the show is reported as a closed ad; otherwise it is reported as a
	 * caching failure, in both cases with the network stored at init.
	 */
	private void requestFailed(String message, AdConfig adConfig,
			boolean isCached) {
		if (isCached) {
			PokktCustomNetworkAdDelegate.onAdClosed(this.context, false,
					this.network, adConfig);
		} else {
			PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context,
					message, this.network, adConfig, false, false);
		}
	}

	/**
	 * @methodName:checkAdAvailable
	 * @description: Check if ad available on network
	 */
	/*
	 * This method is used in checking whether there is any available ad to play
	 * using core delegates from tellalinSDK.
	 */
	@Override
	public void checkAdAvailable(AdConfig adConfig) {
		PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context,
				this.network, adConfig, false);
	}
	private class AdMobAdListener extends AdListener {

		private Timer timer;
		/**
		 * Starts true, so until startTimer runs the load callbacks skip the delegate, although
		 * onAdLoaded still stores the ad.
		 */
		private boolean isTimedOut = true;
		private String adUnitID = "";
		private InterstitialAd interstitialAd = null;
		private final AdConfig adConfig;

		public AdMobAdListener(AdConfig adConfig) {
			this.adConfig = adConfig;
		}

		public void setAdUnitID(String adUnitID) {
			this.adUnitID = adUnitID;
		}

		public void setInterstitialAd(InterstitialAd interstitialAd) {
			this.interstitialAd = interstitialAd;
		}

		/**
		 * Arms a one-shot daemon timer; if it fires first, it marks the request timed out and
		 * reports failure, and later load callbacks then stay silent.
		 */
		public void startTimer() {

			this.isTimedOut = false;
			long duration = PokktManager.getCachingTimeOutDuration(
					AdMobNetwork.this.context, AdMobNetwork.this.network);

			// Set up timers

			this.timer = new Timer(true);

			TimerTask timertask = new TimerTask() {

				@Override
				public void run() {
					AdMobAdListener.this.isTimedOut = true;
					String errorStr = "Time Out In Fetching Ad";
					Log.e(TAG, errorStr);

					PokktCustomNetworkAdDelegate.onAdCachingFailed(
							AdMobNetwork.this.context, errorStr,
							AdMobNetwork.this.network,
							AdMobAdListener.this.adConfig, true, false);
				}
			};
			this.timer.schedule(timertask, duration);

		}

		private void stopTimer() {
			if (this.timer != null) {
				this.timer.cancel();
			}
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			// Reports only while the timer has not fired, so one request never gets two failure
			// reports.
			if (!this.isTimedOut) {
				stopTimer();
				PokktCustomNetworkAdDelegate.onAdCachingFailed(
						AdMobNetwork.this.context, "Ad Load Failed ! " + errorCode,
						AdMobNetwork.this.network, this.adConfig, true, false);
			}
		}

		@Override
		public void onAdLeftApplication() {
		}

		@Override
		public void onAdOpened() {
			Log.i(TAG, "AdMob onAdOpened !");
			PokktCustomNetworkAdDelegate.onAdDisplayed(AdMobNetwork.this.context,
					AdMobNetwork.this.network, this.adConfig);
		}

		@Override
		public void onAdClosed() {
			Log.i(TAG, "AdMob onAdClosed !!");
		
			// Removes by adUnitID, which is an empty string if setAdUnitID was never called.
			AdMobNetwork.this.adMap.remove(this.adUnitID);

			PokktCustomNetworkAdDelegate.onAdClosed(AdMobNetwork.this.context,
					false, AdMobNetwork.this.network, this.adConfig);
		}

		@Override
		public void onAdLoaded() {
			Log.i(TAG, "AdMob onAdLoadSucceeded !!");

			// Stored even after a timeout, so a late ad is still kept under its unit id.
			AdMobNetwork.this.adMap.put(this.adUnitID, this.interstitialAd);
			
			if (!this.isTimedOut) {
				stopTimer();

				PokktCustomNetworkAdDelegate.onAdCachingCompleted(
						AdMobNetwork.this.context, AdMobNetwork.this.network,
						0, "0", this.adConfig);
			}
		}
	}

	/**
	 * Example: with screens_mapping_data {"home":"{\"network_screen\":\"u1\"}"} and screen "home",
	 * mapData is the inner JSON text and the result is "u1"; for a screen with no entry, optString
	 * gives "" and the screen name itself is returned.
	 */
	String getAdUnitId(AdConfig adConfig) {

		String adUnitId = "";

		if (this.network.getCustomData().containsKey("screens_mapping_data")) {
			try {

				JSONObject mappingJSON = new JSONObject((String) this.network
						.getCustomData().get("screens_mapping_data"));
				String mapData = mappingJSON.optString(adConfig.getScreenName());

				if (!TextUtils.isEmpty(mapData)) {
					adUnitId = new JSONObject(mapData)
							.optString("network_screen");
				}

			} catch (Exception e) {
				// Malformed JSON or a non-String mapping value ends up here, and the method falls
				// back to the screen name.
				Log.e(TAG, "Invalid Mapping Json", e);
			}
		}

		if (adUnitId == null || adUnitId.length() == 0) {
			adUnitId = adConfig.getScreenName();
		}

		return adUnitId;
	}

	private boolean sdkEnabled() {

		boolean sdkEnabled = false;
		try {
			// Catching Throwable also catches the linkage errors a missing SDK raises, so init
			// throws a configuration exception instead of crashing.
			Class.forName("com.google.android.gms.ads.AdRequest");
			Class.forName("com.google.android.gms.ads.AdListener");
			Class.forName("com.google.android.gms.ads.InterstitialAd");
			sdkEnabled = true;
		} catch (Throwable t) {
			Log.e(TAG, "AdMob SDK not found");
		}

		return sdkEnabled;
	}

}
