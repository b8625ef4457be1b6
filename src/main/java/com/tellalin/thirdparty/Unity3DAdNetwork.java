/*
 * Connects the Unity Ads SDK to the mediation AdNetwork interface, for the VIDEO format only.
 * initNetwork initializes the SDK once and registers this object as its listener, keeping the
 * activity and network used by every later report. fetchAd and checkAdAvailable load nothing: they
 * report whether the SDK is ready for the mapped placement ID right now. showAd records its
 * adConfig in a field before showing, and the listener callbacks report display, skip, completion,
 * close and reward against that stored config.
 */
package com.tellalin.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.AdNetwork;
import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.delegates.PokktCustomNetworkAdDelegate;
import com.app.pokktsdk.enums.AdFormat;
import com.app.pokktsdk.model.Network;
import com.app.pokktsdk.util.Logger;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

@Keep
public class Unity3DAdNetwork implements AdNetwork, IUnityAdsListener {

    /**
     * Set only by showAd; the listener callbacks read it, so they attribute every event to the
     * last ad shown, and it is null before the first show.
     */
    private AdConfig adConfig;

    // By default we use the activity context of the game
    private Activity activity;
    private static final String TAG = Unity3DAdNetwork.class.getName();

    private static final String GAME_ID = "gameId";
    private static final String REWARD_AMOUNT = "rewardAmount";
    /**
     * Empty unless custom data supplies a value; Float.parseFloat("") throws, so a rewarded fetch
     * with no amount ends in the catch as a caching failure.
     */
    private String rewardAmount="";
    private Network network;

    @Override
    public void initNetwork(Context context, PokktConfig config, Network network) throws Exception {
        synchronized (Unity3DAdNetwork.class) {
            Log.i(TAG, "Minimum Required Unity-Ads Version is 2.0, found: " + UnityAds.getVersion());
            // The check is global to the SDK: a second instance returns here before its activity
            // and network are assigned.
            if (UnityAds.isInitialized()) {
                Log.d(TAG, "Unity3DAdNetwork init network already initialized!!");
                return;
            }

            if (context instanceof Activity) {
                //As Context of activity is required to show the interstitial ad or video ad
            } else {
                throw new Exception("UnityAd Init Configurations Error!. UnityAd Needs Activity context");
            }

            if (!sdkEnabled()) {
                throw new Exception("Unity3DAdNetwork Init Error!");
            }

            // Assigned before the try, so they stay set even when initialization then throws.
            activity = (Activity) context;
            this.network = network;

            try {

                if (!extrasAreValid(network)) {
                    throw new Exception("Unity3DAdNetwork Init Configurations Error!");
                }
                String gameId = (String) network.getCustomData().get(GAME_ID);
                if (network.getCustomData().containsKey(REWARD_AMOUNT)) {
                    rewardAmount = (String) network.getCustomData().get(REWARD_AMOUNT);
                }
                // The amount is printed as "" when custom data has no reward key.
                Logger.d("Received data from server are GameId: " + gameId + ", RewardAmount:" + rewardAmount);

                // Test mode is fixed off, and the UnityAds debug output follows the Tellalin logging
                // setting.
                boolean testMode = false;
                boolean enableDebug = Logger.getShouldLog();
                UnityAds.setDebugMode(enableDebug);
                // This instance becomes the SDK listener, so its callbacks receive events for
                // every placement.
                UnityAds.initialize(activity, gameId, this, testMode);
            } catch (Throwable e) {
                e.printStackTrace();
                throw new Exception("UnityAd Init Configurations Error or SDK Error!");
            }
        }
    }

    private boolean sdkEnabled() {
        boolean isEnabled = true;
        try {
            Class.forName("com.unity3d.ads.UnityAds");
        } catch (Throwable e) {
            Log.e(TAG, "Unity3DAdNetwork SDK not found");
            isEnabled = false;
        }
        return isEnabled;
    }

    private boolean extrasAreValid(Network network) {
        return network != null && network.getCustomData() != null && network.getCustomData().containsKey(GAME_ID);
    }

    @Override
    public void fetchAd(Network network, AdConfig adConfig, Context context) throws Exception {
        try {
            if (AdFormat.VIDEO != (adConfig.getAdFormat())) {
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Invalid Request !", network, adConfig, true, false);
            } else {
                String adUnitId = getPlacementId(adConfig);
                // Caching only reports current readiness; no load is started here.
                boolean isReady = UnityAds.isReady(adUnitId);
                if (isReady) {
                    float rewardValue = 0;
                    if (adConfig.isRewarded()) {
                        // Non-rewarded configs report a reward of 0 without parsing.
                        rewardValue = Float.parseFloat(rewardAmount);
                    }
                    PokktCustomNetworkAdDelegate.onAdCachingCompleted(activity, network, rewardValue, 0 + "", adConfig);
                } else {
                    PokktCustomNetworkAdDelegate.onAdCachingFailed(activity, "Ad Caching Failed", network, adConfig, true, false);
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
            PokktCustomNetworkAdDelegate.onAdCachingFailed(activity, "Ad Caching Failed", network, adConfig, true, false);
        }
    }

    @Override
    public void showAd(Network network, AdConfig adConfig, boolean isCacheEnabled, Context context) {
        // Stored before any check, so even a rejected show replaces the config the listener
        // callbacks use.
        this.adConfig = adConfig;
        try {
            if (AdFormat.VIDEO != (adConfig.getAdFormat())) {
                if (isCacheEnabled) {
                    Log.e(TAG, "Play Ad Failed");
                    PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfig);
                } else {
                    Log.e(TAG, "Play Ad Failed");
                    PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Invalid request !", network, adConfig, false, false);
                }
            } else {
                String adUnitId = getPlacementId(adConfig);
                boolean isReady = UnityAds.isReady(adUnitId);
                if (isReady) {
                    // Shown on the activity captured at init, not on the context passed in.
                    UnityAds.show(activity, adUnitId);
                } else {
                    Log.i(TAG, "No Rewarded Ad is currently available!!");
                    requestFailed("Ad Not Available !", adConfig, isCacheEnabled);
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "Play Ad Failed", e);
            requestFailed("Ad Not Available !", adConfig, isCacheEnabled);
        }
    }


    @Override
    public void checkAdAvailable(AdConfig adConfig) {
        try {
            if (AdFormat.VIDEO != adConfig.getAdFormat()) {
                PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(activity, network, adConfig, false);
                return;
            } else {
                String adUnitId = getPlacementId(adConfig);
                boolean isReady = UnityAds.isReady(adUnitId);
                if (isReady) {
                    PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(activity, network, adConfig, true);
                    return;
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "Failed to find availability", e);
        }

        PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(activity, network, adConfig, false);
    }

    /**
     * Same mapping as the Tapjoy adapter, but an empty entry for the screen skips parsing, so a
     * missing screen falls back to its name without logging an error. Example: mapping
     * {"home":"{\"network_screen\":\"p1\"}"} gives "p1" for "home" and "shop" for "shop".
     */
    private String getPlacementId(AdConfig adConfig) {
        String placement = "";
        if (network.getCustomData().containsKey("screens_mapping_data")) {
            try {
                JSONObject mappingDataJson = new JSONObject((String) network.getCustomData().get("screens_mapping_data"));
                String networkKey = mappingDataJson.optString(adConfig.getScreenName());
                if (!TextUtils.isEmpty(networkKey)) {
                    JSONObject networkDataJson = new JSONObject(networkKey);
                    placement = networkDataJson.optString("network_screen");
                }
            } catch (Exception e) {
                Log.e(TAG, "Invalid Mapping Json", e);
            }
        }
        if (placement == null || placement.length() == 0) {
            placement = adConfig.getScreenName();
        }
        return placement;
    }

    //Request Failed handling
    private void requestFailed(String msg, AdConfig adConfig, boolean isCacheEnabled) {
        // isCacheEnabled picks the report: true gives onAdClosed, false gives a caching failure
        // carrying msg.
        if (isCacheEnabled) {
            PokktCustomNetworkAdDelegate.onAdClosed(activity, false, network, adConfig);
        } else {
            PokktCustomNetworkAdDelegate.onAdCachingFailed(activity, msg, network, adConfig, false, false);
        }
    }


    // Unity3D AdsListener methods
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        // Errors are only logged; no delegate callback is made.
        Logger.e(unityAdsError.name() + ": " + s);
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        Logger.i("Unity Ad Finished, state is: " + finishState.name());

        // SKIPPED and ERROR are both reported as a skip. Any other state reports completion, then
        // close, then, for rewarded configs with a configured rewardAmount, gratification, in that order.
        if (finishState == UnityAds.FinishState.SKIPPED || finishState == UnityAds.FinishState.ERROR) {
            // No close callback is sent on this branch.
            PokktCustomNetworkAdDelegate.onRewardedAdSkipped(activity, network, adConfig);
        } else {
            PokktCustomNetworkAdDelegate.onRewardedAdCompleted(activity, network, adConfig);
            // close flow + reward callback
            PokktCustomNetworkAdDelegate.onAdClosed(activity, false, network, adConfig);
            // Gratification needs a rewarded config and a non-empty amount, which is parsed here;
            // example: "10" grants 10.0.
            if (adConfig.isRewarded() && !TextUtils.isEmpty(rewardAmount)) {
                PokktCustomNetworkAdDelegate.onRewardedAdGratified(activity, Float.parseFloat(rewardAmount), network, adConfig);
            }
        }
    }

    @Override
    public void onUnityAdsReady(String s) {
        Logger.i("Unity Ad is Ready for placement id: " + s);
    }

    @Override
    public void onUnityAdsStart(String s) {
        Logger.i("Unity Ad is Ready for placement id: " + s);
        // Display is reported against the stored adConfig whatever placement ID the SDK passes in.
        PokktCustomNetworkAdDelegate.onAdDisplayed(activity, network, adConfig);
    }
}
