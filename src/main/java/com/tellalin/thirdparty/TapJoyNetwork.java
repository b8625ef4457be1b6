/*
 * Connects the Tapjoy SDK to the mediation AdNetwork interface, for the VIDEO format only.
 * initNetwork must run first: it keeps the activity and network, reads the SDK key and reward
 * amount from the network's custom data, connects Tapjoy, and registers for lifecycle callbacks.
 * fetchAd starts an asynchronous placement request whose TapJoyListener stores the loaded
 * placement in adMap once content is ready. showAd and checkAdAvailable read adMap, and a
 * dismissed ad is removed so it must be fetched again. The stored activity and network are shared
 * by all delegate callbacks, including those from listener instances.
 */
package com.tellalin.thirdparty;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.util.Log;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.AdNetwork;
import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.delegates.PokktCustomNetworkAdDelegate;
import com.app.pokktsdk.enums.AdFormat;
import com.app.pokktsdk.model.Network;
import com.app.pokktsdk.util.Logger;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.Tapjoy;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONObject;

@Keep
public class TapJoyNetwork implements AdNetwork, Application.ActivityLifecycleCallbacks {

    /**
     * Set by initNetwork and read by getPlacementName and every callback; getPlacementName
     * dereferences it, so no fetch, show or check may come before initNetwork.
     */
    private Network network;

    private static final String TAG = "TELLALIN_TAPJOY";
    /**
     * Lifecycle callbacks compare by class name, so any instance of the init activity's class is
     * forwarded to Tapjoy, not just the original object.
     */
    private String activityClassName = null;
    private Context context = null;  // activity context captured at init, used for all delegate callbacks
    /**
     * Reward from the most recent onContentReady; fetchAd's already-cached shortcut reports it,
     * and it stays 0 until some placement becomes ready.
     */
    private float rewardValue;
    private boolean isInitialized = false;

    /**
     * Maps a placement name to a placement whose content was ready when it loaded; filled by
     * onContentReady, emptied on dismiss or on a failed show.
     */
    private Map<String, TJPlacement> adMap = new HashMap<>();

    private static final String SDK_KEY = "sdkKey";

    private final String REWARDED_AMOUNT_KEY = "rewardAmount";

    /**
     * Kept as text from custom data and parsed only in onContentReady; "0" holds when the key is
     * absent.
     */
    private String rewardAmount = "0";

    public TapJoyNetwork() {
        rewardValue = 0;
    }

    @Override
    public void initNetwork(Context context, PokktConfig config, Network network) throws Exception {
        // Assigned outside the lock and before the already-initialized check, so a repeat call
        // still replaces the network even though it returns early.
        this.network = network;
        synchronized (TapJoyNetwork.class) {
            // The flag belongs to this instance, while the lock is class-wide.
            if (isInitialized) {
                Log.d(TAG, "TapJoyNetwork init network already initialized!!");
                return;
            }
            if (context instanceof Activity) {
                this.context = context;
            } else {
                throw new Exception("Tapjoy Init Configurations Error!. Tapjoy Needs Activity context");
            }

            if (!sdkEnabled()) {
                throw new Exception("Tapjoy Init Configurations Error!");
            }

            Tapjoy.setDebugEnabled(Logger.getShouldLog());
            try {
                activityClassName = ((Activity) context).getClass().getName();
                if (!extrasAreValid(network)) {
                    throw new Exception("TapJoyNetwork Init Configurations Error!");
                }
                String sdkKey = (String) network.getCustomData().get(SDK_KEY);
                // The value is cast to String; a value of another type throws ClassCastException,
                // which the catch below turns into a generic init error.
                if (network.getCustomData().containsKey(REWARDED_AMOUNT_KEY)) {
                    rewardAmount = (String) network.getCustomData().get(REWARDED_AMOUNT_KEY);
                }

                // Set before connecting, and cleared again at the catch if connect or lifecycle
                // registration throws, so a later initNetwork can retry.
                isInitialized = true;

                Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
                connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
                connectFlags.put("TJC_OPTION_USER_ID", config.getThirdPartyUserId());
                // The connect result is ignored here; fetchAd instead checks Tapjoy.isConnected at
                // request time and fails caching if it is not yet connected.
                Tapjoy.connect(context.getApplicationContext(), sdkKey, connectFlags, new TJConnectListener() {
                    @Override
                    public void onConnectSuccess() {
                    }

                    @Override
                    public void onConnectFailure() {
                    }
                });
                ((Activity) context).getApplication().registerActivityLifecycleCallbacks(this);
            } catch (Throwable e) {
                isInitialized = false;
                throw new Exception("Tapjoy Init Configurations Error or SDK Error!");
            }
        }
    }

    private boolean extrasAreValid(Network network) {
        // Only the SDK key is mandatory; the reward amount is optional.
        return network != null && network.getCustomData() != null && network.getCustomData().containsKey(SDK_KEY);
    }


    @Override
    public void fetchAd(Network network, AdConfig adConfig, Context context) {

        Log.i(TAG, "Cache Ad Called");

        // Any non-video request is rejected at once as a caching failure.
        if (AdFormat.VIDEO != (adConfig.getAdFormat())) {
            PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Invalid Request", network, adConfig, true, false);
            return;
        }

        String placementName = getPlacementName(adConfig);
        // An entry already in adMap reports completion with the last rewardValue without
        // rechecking readiness; showAd does that check and evicts the entry if it fails.
        if (adMap.containsKey(placementName)) {
            PokktCustomNetworkAdDelegate.onAdCachingCompleted(this.context, network, rewardValue, "0", adConfig);
            return;
        }

        try {
            if (Tapjoy.isConnected()) {

                TapJoyListener tapJoyListener = new TapJoyListener(adConfig);

                // Built with the activity stored at init, not with the context passed in.
                TJPlacement tjPlacement = new TJPlacement(this.context, placementName, tapJoyListener);
                // Asynchronous: the outcome arrives later through onRequestSuccess or
                // onRequestFailure, then onContentReady.
                tjPlacement.requestContent();

                // These listeners are global to the SDK, so each fetch replaces them and later
                // earned-currency and video events report against the adConfig of the most recent
                // fetch.
                Tapjoy.setEarnedCurrencyListener(tapJoyListener);
                Tapjoy.setVideoListener(tapJoyListener);

            } else {

                PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Tapjoy not ready", network, adConfig, true, false);

            }

        } catch (Throwable e) {

            Log.e(TAG, e.getMessage(), e);

            PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Tapjoy Caching Failed", network, adConfig, true, false);

        }

    }

    @Override
    public void showAd(Network network, AdConfig adConfig, boolean isCacheEnabled, Context context) {

        Log.i(TAG, "Play Ad Called");

        // With caching enabled, a bad request ends as a close with no completion; otherwise it is
        // a caching failure. requestFailed uses the same mapping.
        if (AdFormat.VIDEO != (adConfig.getAdFormat())) {
            if (isCacheEnabled) {
                Log.e(TAG, "Play Ad Failed");
                PokktCustomNetworkAdDelegate.onAdClosed(this.context, false, network, adConfig);
            } else {
                Log.e(TAG, "Play Ad Failed");
                PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Invalid request !", network, adConfig, false, false);
            }
            return;
        }

        String placementName = getPlacementName(adConfig);
        try {
            if (adMap.containsKey(placementName)) {
                TJPlacement tjDirectPlayPlacement = adMap.get(placementName);
                // Content must be both available and ready; either missing sends the request down
                // the failure path.
                if (tjDirectPlayPlacement != null && tjDirectPlayPlacement.isContentAvailable() && tjDirectPlayPlacement.isContentReady()) {

                    tjDirectPlayPlacement.showContent();
                } else {
                    Log.i(TAG, "No rewarded ad is currently available!!");
                    // Evicting the stale entry makes the next fetchAd request new content instead
                    // of taking the cached shortcut.
                    adMap.remove(placementName);
                    requestFailed("Tapjoy registration failed!", adConfig, isCacheEnabled);
                }
            } else {
                Log.i(TAG, "No rewarded ad is currently available!!");
                adMap.remove(placementName);
                requestFailed("Tapjoy registration failed!", adConfig, isCacheEnabled);
            }
        } catch (Throwable e) {
            Log.e(TAG, "Play Ad Failed", e);
            adMap.remove(placementName);
            requestFailed("Ad Not Available !", adConfig, isCacheEnabled);
        }

    }

    @Override
    public void checkAdAvailable(AdConfig adConfig) {

        try {

            // Every path reports availability once: true only for a ready entry, and false
            // otherwise, including after an exception.
            if (AdFormat.VIDEO != (adConfig.getAdFormat())) {
                PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, false);
                return;
            }

            String placementName = getPlacementName(adConfig);
            if (adMap.containsKey(placementName)) {
                TJPlacement tjDirectPlayPlacement = adMap.get(placementName);
                if (tjDirectPlayPlacement != null && tjDirectPlayPlacement.isContentAvailable() && tjDirectPlayPlacement.isContentReady()) {
                    PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, true);
                    return;
                }
            }

        } catch (Throwable e) {
            Log.e(TAG, "No ad available", e);
        }

        PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, false);

    }

    /**
     * Maps a screen name to a Tapjoy placement through the JSON string under
     * "screens_mapping_data". Example: mapping {"home":"{\"network_screen\":\"p1\"}"} and screen
     * "home" give "p1". For a screen with no entry, optString returns "", parsing "" throws, the
     * error is logged, and the screen name itself is used.
     */
    private String getPlacementName(AdConfig adConfig) {
        String placement = "";
        if (network.getCustomData().containsKey("screens_mapping_data")) {
            try {
                JSONObject mappingDataJson = new JSONObject((String) network.getCustomData().get("screens_mapping_data"));
                String networkKey = mappingDataJson.optString(adConfig.getScreenName());
                JSONObject networkDataJson = new JSONObject(networkKey);
                placement = networkDataJson.optString("network_screen");
            } catch (Exception e) {
                Log.e(TAG, "Invalid Mapping Json", e);
            }
        }
        // An empty network_screen value also falls back to the screen name.
        if (placement == null || placement.length() == 0) {
            placement = adConfig.getScreenName();
        }
        return placement;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            // Tapjoy is told only about start and stop of the activity class seen at init.
            if (activity.getClass().getName().equals(activityClassName)) {
                Log.d(TAG, "Started tapJoy");
                Tapjoy.onActivityStart(activity);
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            if (activity.getClass().getName().equals(activityClassName)) {
                Log.d(TAG, "Stopped TapJoy");
                Tapjoy.onActivityStop(activity);
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * One instance per fetch, tied to that request's adConfig; it gets placement events for its
     * own placement plus the global currency and video events until a later fetch replaces them.
     */
    class TapJoyListener implements TJGetCurrencyBalanceListener, TJPlacementListener, TJEarnedCurrencyListener, TJVideoListener {

        private AdConfig adConfig;

        public TapJoyListener(AdConfig adConfig) {
            this.adConfig = adConfig;
        }

        public void onConnectFail() {
            Log.e(TAG, "Tapjoy connect call failed");
            requestFailed("TapJoy connection failed", adConfig, true);
        }

        @Override
        public void onGetCurrencyBalanceResponse(String s, int i) {
            Log.i(TAG, s + " " + i);
        }

        @Override
        public void onGetCurrencyBalanceResponseFailure(String s) {

        }

        // TJPlacementListener method
        // Sent when a content request is successful
        @Override
        public void onRequestSuccess(TJPlacement placement) {
            Log.i(TAG, "Tapjoy on request success, contentAvailable: " + placement.isContentAvailable() + " ready " + placement.isContentReady());
            // Only unavailable content fails here; available content waits for onContentReady to
            // report caching.
            if (placement != null && !placement.isContentAvailable()) {
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Tapjoy Content Not Available", network, adConfig, true, false);
            }
        }

        @Override
        public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
            try {
                Log.e(TAG, tjError.toString());
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context, tjError.toString(), network, adConfig, true, false);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }

        }

        @Override
        public void onContentReady(TJPlacement tjPlacement) {
            Log.d(TAG, "onContentReady");

            // Content is cached only when the placement is both available and ready, matching the
            // check used by showAd and checkAdAvailable.
            if (tjPlacement != null && tjPlacement.isContentAvailable() && tjPlacement.isContentReady()) {
                float rewardVal = 0f;
                try {
                    // Example: rewardAmount "5" gives 5.0; a non-numeric value logs and leaves 0.
                    rewardVal = Float.parseFloat(rewardAmount);
                } catch (Exception e) {
                    Log.e(TAG, "Amount could not be parsed", e);
                }
                rewardValue = rewardVal;
                // The key is recomputed from adConfig through the same mapping showAd and
                // checkAdAvailable use, so their lookups find this placement.
                adMap.put(getPlacementName(adConfig), tjPlacement);
                PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network, rewardVal, "0", adConfig);
            } else {
                Log.i(TAG, "Content Not Ready");
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "TapJoy Download Failed", network, adConfig, true, false);
            }
        }

        @Override
        public void onContentShow(TJPlacement tjPlacement) {
            Log.d(TAG, "onContentShow");
        }

        @Override
        public void onContentDismiss(TJPlacement tjPlacement) {
            Log.d(TAG, "onContentDismiss");
            // The balance reply is only logged by onGetCurrencyBalanceResponse.
            Tapjoy.getCurrencyBalance(this);
            PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfig);
            // Removed after the close is reported, so showing again needs a new fetch.
            adMap.remove(getPlacementName(adConfig));
        }

        @Override
        public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
            Log.d(TAG, "onPurchaseRequest");
        }

        @Override
        public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
            Log.d(TAG, "onRewardRequest");
        }

        @Override
        public void onEarnedCurrency(String currencyName, int amount) {
            Log.i(TAG, "Tapjoy Earned " + amount + " " + currencyName);
            // Reports the integer amount Tapjoy gives, not the configured rewardAmount.
            PokktCustomNetworkAdDelegate.onRewardedAdGratified(context, amount, network, adConfig);
        }

        @Override
        public void onVideoStart() {
            Log.i(TAG, "video has started");
            PokktCustomNetworkAdDelegate.onAdDisplayed(context, network, adConfig);
        }

        @Override
        public void onVideoError(int statusCode) {
            Log.i(TAG, "there was an error with the video: " + statusCode);
            // Passing true makes this report a close rather than a caching failure.
            requestFailed("TapJoy download failed", adConfig, true);
        }

        @Override
        public void onVideoComplete() {
            Log.i(TAG, "video has completed");
            Tapjoy.getCurrencyBalance(this);
            PokktCustomNetworkAdDelegate.onRewardedAdCompleted(context, network, adConfig);
        }
    }

    /**
     * isCacheEnabled picks the report: true gives onAdClosed with no completion, false gives a
     * caching failure carrying msg.
     */
    private void requestFailed(String msg, AdConfig adConfig, boolean isCacheEnabled) {
        if (isCacheEnabled) {
            PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfig);
        } else {
            PokktCustomNetworkAdDelegate.onAdCachingFailed(context, msg, network, adConfig, false, false);
        }
    }

    /**
     * Probes by reflection for three Tapjoy classes; if any one fails to load, this returns false.
     */
    private boolean sdkEnabled() {
        boolean isEnabled = true;
        try {
            Class.forName("com.tapjoy.Tapjoy");
            Class.forName("com.tapjoy.TJVideoListener");
            Class.forName("com.tapjoy.TJPlacement");
        } catch (Throwable e) {
            Log.e(TAG, "Tapjoy SDK not found");
            isEnabled = false;
        }
        return isEnabled;
    }
}
