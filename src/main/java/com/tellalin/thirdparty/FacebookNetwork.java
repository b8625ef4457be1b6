/*
 * Plugs the Facebook interstitial SDK into the Pokkt custom-network interface and reports every
 * outcome through PokktCustomNetworkAdDelegate. initNetwork must succeed first, because it stores
 * the context and Network that the other methods pass back to the delegate. fetchAd reports a
 * caching failure, showAd goes through requestFailed, and checkAdAvailable reports the ad as
 * unavailable. The inner listener pairs an ad load with a timeout timer and records loaded
 * interstitials in adMap under their placement id, which getPlacementId resolves from the
 * network's screen mapping.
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
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

@Keep
public class FacebookNetwork implements AdNetwork{

    private static final String TAG = FacebookNetwork.class.getName();
    /**
     * Key in the network's custom data whose value becomes testDeviceId.
     */
    private static final String TEST_DEVICE_ID = "TestDeviceId";
    private Context context = null;
    /**
     * Set only after every initialization check passes, so a failed init can be retried and a
     * successful one makes later calls return early.
     */
    private boolean isInitialized = false;
    private Network network;
    private String testDeviceId = "";
    /**
     * Loaded interstitials keyed by placement id: the listener adds entries in onAdLoaded and
     * removes them in onInterstitialDismissed.
     */
    private Map<String, InterstitialAd> adMap = new HashMap<String, InterstitialAd>();

    @Override
    public void initNetwork(Context context, PokktConfig config, Network network) throws Exception {

        Log.i(TAG, "Facebook init network called!!");
        // Locks on the class object, so initialization checks from any instance run one at a time.
        synchronized (FacebookNetwork.class) {
            if (isInitialized) {
                Log.i(TAG, "Facebook init network already initialized!!");
                return;
            }
            // The context is stored before the checks, so it stays set even when one of the
            // exceptions below is thrown.
            this.context = context;
            if (!sdkEnabled()) {
                throw new Exception("Facebook Init Configurations Error!");
            }
            if (network == null || network.getCustomData() == null) {
                throw new Exception("Facebook Init Configurations Error!");
            }
            this.network = network;
            // The cast throws ClassCastException if the stored value is not a String.
            testDeviceId = (String) network.getCustomData().get(TEST_DEVICE_ID);
            Log.i(TAG, "Facebook init network initialized !!");
            isInitialized = true;
        }
    }

    @Override
    public void fetchAd(Network network, final AdConfig adConfig, Context appContext) throws Exception {

        Log.i(TAG, "Facebook cache Ad called!!");
        // No load is started: caching is reported as failed straight away, using the context
        // stored by initNetwork.
        PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context,"Invalid Request !",network,adConfig,true,false);
    }

    @Override
    public void showAd(Network network, final AdConfig adConfig, boolean isCached, Context context) {
        Log.i(TAG, "Facebook play interstitial called!!");
        // isCached decides in requestFailed whether this becomes a close or a caching-failure
        // callback.
        requestFailed("Show Ad failed", adConfig, isCached);
    }

    @Override
    public void checkAdAvailable(AdConfig adConfig) {
        Log.i(TAG,"Facebook Check Ad Available called !");
        // Availability is reported as false on every call.
        PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(this.context,this.network,adConfig, false);
    }

    //=============================================================================================
    //              >>>>>>   Helper Methods     <<<<<
    //=============================================================================================

    private String getPlacementId(AdConfig adConfig) {
        // Reads screens_mapping_data as a JSON object that maps each screen name to a JSON string
        // holding network_screen. For example, {"home":"{\"network_screen\":\"P1\"}"} gives "P1"
        // for screen "home", while screen "menu" gets "" from optString and falls back below.
        String placementId = "";
        if (this.network.getCustomData().containsKey("screens_mapping_data")) {
            try {
                JSONObject mappingObject = new JSONObject((String) network.getCustomData().get("screens_mapping_data"));
                String mapData = mappingObject.optString(adConfig.getScreenName());
                if (!TextUtils.isEmpty(mapData)) {
                    placementId = new JSONObject(mapData).optString("network_screen");
                }
            } catch (Exception e) {
                // A malformed mapping is only logged, and the screen-name fallback is used.
                Log.e(TAG,"Invalid Mapping Json",e);
            }
        }
        // An empty or null result falls back to the raw screen name, so the placement id is never
        // empty unless the screen name itself is.
        if (placementId == null || placementId.length() == 0) {
            placementId = adConfig.getScreenName();
        }
        return placementId;
    }

    private void requestFailed(
            final String msg,
            final AdConfig adConfig,
            final boolean isCached
    ) {
        // A cached ad reports a close without reward. An uncached one reports a caching failure
        // with the message.
        if (isCached) {
            PokktCustomNetworkAdDelegate.onAdClosed(this.context, false,this.network,adConfig);
        } else {
            PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, msg, this.network, adConfig,false,false);
        }
    }


    //=============================================================================================
    //                  >>>>>>   Verify Required Facebook Classes     <<<<
    //=============================================================================================

    private boolean sdkEnabled() {
        // Returns true only if all three Facebook classes load. Catching Throwable also covers
        // linkage errors, not just ClassNotFoundException.
        try {

            Class.forName("com.facebook.ads.Ad");
            Class.forName("com.facebook.ads.AdError");
            Class.forName("com.facebook.ads.AdSettings");
            return true;
        } catch (Throwable e) {
            Log.e(TAG, "Facebook SDK not found");
            return false;
        }
    }

    //=============================================================================================
    //              >>>>>>   FACEBOOK AD LISTENER     <<<<<<<<<<
    //=============================================================================================

    private class FacebookAdListener implements InterstitialAdListener {

        /**
         * Created by startTimer; null until then, which stopTimer checks.
         */
        private Timer timer;
        private final AdConfig adConfig;
        /**
         * Starts true, so onError and onAdLoaded report nothing to the delegate until startTimer
         * clears it.
         */
        private boolean isTimedOut = true;
        private String placementId = "";
        private InterstitialAd interstitialAd = null;

        public FacebookAdListener(AdConfig adConfig) {
            this.adConfig = adConfig;
        }

        public void setPlacementId(String adUnitId) {
            this.placementId = adUnitId;
        }

        public void setInterstitialAd(InterstitialAd interstitialAd) {
            this.interstitialAd = interstitialAd;
        }

        public void startTimer() {
            isTimedOut = false;
            // Timer.schedule reads this value as milliseconds.
            long duration = PokktManager.getCachingTimeOutDuration(context, network);
            // Daemon timer, so a pending timeout does not keep the process alive.
            timer = new Timer(true);
            TimerTask timertask = new TimerTask() {
                @Override
                public void run() {
                    // Once the timeout fires, later load or error callbacks stop reporting, so the
                    // delegate hears about this request only once.
                    isTimedOut = true;
                    String reason = "Time Out In Fetching Ad";
                    Log.e(TAG, reason);
                    PokktCustomNetworkAdDelegate.onAdCachingFailed(context,reason,network,adConfig,true, false);
                }
            };
            timer.schedule(timertask, duration);
        }

        private void stopTimer() {
            if (timer != null) {
                // Cancelling drops the pending timeout task, so it does not also report a failure.
                timer.cancel();
            }
        }

        public void onError(Ad ad, AdError error) {
            if (!isTimedOut) {
                stopTimer();
                // Reported only while the timeout is still pending.
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context,error.getErrorMessage(),network,adConfig,true, false);
            }
        }

        public void onAdLoaded(Ad ad) {
            Log.i(TAG,"Facebook onAdLoadSucceeded !!");
            // The ad is stored even after a timeout, so a late load is still kept in adMap.
            adMap.put(placementId, interstitialAd);
            if (!isTimedOut) {
                stopTimer();
                // Completion is reported with a zero price value and the string "0".
                PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network, 0f, "0", adConfig);
            }
        }

        public void onAdClicked(Ad ad) { }

        public void onInterstitialDisplayed(Ad ad) {
            Log.i(TAG,"Facebook onInterstitialDisplayed !");
            PokktCustomNetworkAdDelegate.onAdDisplayed(context,network,adConfig);
        }

        public void onInterstitialDismissed(Ad ad) {
            Log.i(TAG, "Facebook onAdDismissed !!");
            PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfig);
            // The removal key is recomputed with getPlacementId, so it matches the key used in
            // onAdLoaded only if setPlacementId was given that same resolved id.
            adMap.remove(getPlacementId(adConfig));
        }
    }
}
