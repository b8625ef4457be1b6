/*
 * Adapts the Fyber SDK to the Pokkt AdNetwork interface so Pokkt can cache, check and play Fyber
 * rewarded videos. initNetwork starts Fyber once, using keys from the network's custom data, and
 * stores the Activity context and reward amount that later calls use. fetchAd reserves a screen
 * slot and sends a Fyber request. The per-request AdRequestCallback then stores the returned
 * Intent or frees the slot, unless its timeout fires first. checkAdAvailable and showAd succeed
 * only while an Intent is held for the same screen name, and every outcome is reported through
 * PokktCustomNetworkAdDelegate.
 */
package com.tellalin.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.util.Log;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.AdNetwork;
import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktManager;
import com.app.pokktsdk.delegates.PokktCustomNetworkAdDelegate;
import com.app.pokktsdk.enums.AdFormat;
import com.app.pokktsdk.model.Network;
import com.app.pokktsdk.util.Logger;
import com.fyber.Fyber;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.InterstitialRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;
import com.fyber.utils.FyberLogger;

import java.util.Timer;
import java.util.TimerTask;

@Keep
public class FyberNetwork implements AdNetwork {
    public static final String TAG = "TELLALIN_FYBER";
    public static final int REWARDED_VIDEO_REQUEST_CODE = 8796;
    private static final String APP_ID = "AppKey";
    private static final String SECURITY_TOKEN = "security_token";
    private Network network;
    private Context context = null;
    /**
     * intent is the cached rewarded ad delivered by onAdAvailable; null means nothing is cached
     * for video.
     */
    private Intent intent, interstitialIntent;

    /**
     * Set only after Fyber starts without error, so a failed init can be retried.
     */
    private boolean isInitialized = false;
    /**
     * Reward amount reported when caching completes; it stays 0 when custom data has no "amount"
     * or the value does not parse.
     */
    private float amount = 0;
    /**
     * Screen name that owns each slot, compared case-insensitively; an empty string means the slot
     * is free.
     */
    private String currentRewardedAdScreen = "", currentNonRewardedAdScreen = "";

    public Intent getIntent() {
        return intent;
    }

    /**
     * Passing null also frees the rewarded slot, so the next fetch may come from any screen.
     */
    public void setIntent(Intent intent) {
        this.intent = intent;
        if (intent == null) {
            currentRewardedAdScreen = "";
        }
    }

    /**
     * Locks on the class object, while the other entry points lock the instance. Throws when the
     * context is not an Activity, when the Fyber classes are absent, when the keys are missing, or
     * when Fyber's start throws.
     */
    @Override
    public void initNetwork(Context context, PokktConfig tellalinConfig, Network network) throws Exception {

        this.network = network;

        synchronized (FyberNetwork.class) {
            if (isInitialized) {
                Log.e(TAG, "Fyber Network init network already initialized!!");
                return;
            }

            // Fyber.with below casts this context to Activity, and requestFailed and
            // checkAdAvailable later report through it.
            if (context instanceof Activity) {
                this.context = context;
            } else {
                throw new Exception("Fyber Init Configurations Error!. Fyber Needs Activity context");
            }

            if (!sdkEnabled()) {
                throw new Exception("Fyber Init Error!");
            }
            FyberLogger.enableLogging(Logger.getShouldLog());

            if (network != null && network.getCustomData() != null && (network.getCustomData().containsKey(APP_ID) || network.getCustomData().containsKey("appKey")) && network.getCustomData().containsKey(SECURITY_TOKEN)) {

                String appId = (String) network.getCustomData().get(APP_ID);
                if (appId == null) {
                    appId = (String) network.getCustomData().get("appKey");
                }
                String securityToken = (String) network.getCustomData().get(SECURITY_TOKEN);

                // "2.5" sets amount to 2.5f; "abc" only logs, keeping the previous amount.
                String amt = (String) network.getCustomData().get("amount");
                if (amt != null) {
                    try {
                        amount = Float.parseFloat(amt);
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to find currency ", e);
                    }
                }

                // The Fyber user id comes from the Pokkt config's third-party user id, and any
                // Throwable from the builder chain becomes a plain Exception for the caller.
                try {
                    Fyber.with(appId, (Activity) context).
                            withSecurityToken(securityToken).
                            withUserId(tellalinConfig.getThirdPartyUserId()).start();
                } catch (Throwable e) {
                    Log.e(TAG, "Fyber ", e);
                    throw new Exception("Fyber Network Init Configurations Error!");
                }

            } else {
                throw new Exception("Fyber Init Configurations Error or SDK Error!");
            }
        }
        isInitialized = true;
    }

    private void customiseFyberSettings(Fyber.Settings fyberSettings) {

        // No toast on reward, toast on completion
        fyberSettings.notifyUserOnReward(false)
                .notifyUserOnCompletion(true);

    }

    /**
     * Non-video formats fail at once. For video, the slot must be free or already held by this
     * screen. For example, with the slot held by "Home", a fetch for "home" proceeds, while a
     * fetch for "Level2" fails and leaves the state untouched.
     */
    @Override
    public synchronized void fetchAd(Network network, AdConfig config, Context context) throws Exception {
        Log.i(TAG, "Cache Ad Called");
        if (AdFormat.VIDEO != config.getAdFormat()) {
            PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Invalid Request !", network, config, true, false);
        } else if (AdFormat.VIDEO == config.getAdFormat()) {
            if (currentRewardedAdScreen.length() == 0 || currentRewardedAdScreen.equalsIgnoreCase(config.getScreenName())) {
                // An Intent left over from an earlier request is reported as cached immediately,
                // with no new SDK call.
                if (intent != null) {
                    Log.i(TAG, "Ad is cached since last call !!");
                    currentRewardedAdScreen = config.getScreenName();
                    PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network, amount, "0", config);
                } else {
                    // Reserved before the request, so fetches from other screens are turned away
                    // until the slot is freed.
                    currentRewardedAdScreen = config.getScreenName();
                    AdRequestCallback videoRequestCallback = new AdRequestCallback(config, context);
                    try {
                        // The timeout starts before the request is handed to the SDK, so a request
                        // that fails inside performRequest can stop it.
                        videoRequestCallback.startTimer();
                        performRequest(config, videoRequestCallback, context);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                        videoRequestCallback.stopTimer();
                        PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Ad Caching Failed", network, config, true, false);
                        currentRewardedAdScreen = "";
                    }
                }
            } else {
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Ad Caching Failed", network, config, true, false);
            }
        } else {
            if (currentNonRewardedAdScreen.length() == 0 || currentNonRewardedAdScreen.equalsIgnoreCase(config.getScreenName())) {
                if (interstitialIntent != null) {
                    Log.i(TAG, "Ad is cached since last call !!");
                    PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network, 0, "0", config);
                } else {
                    currentNonRewardedAdScreen = config.getScreenName();
                    AdRequestCallback interstitialRequestCallback = new AdRequestCallback(config, context);
                    try {
                        performRequest(config, interstitialRequestCallback, context);
                        interstitialRequestCallback.startTimer();
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                        interstitialRequestCallback.stopTimer();
                        PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Ad Caching Failed", network, config, true, false);
                        currentNonRewardedAdScreen = "";
                    }
                }
            } else {
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Ad Caching Failed", network, config, true, false);
            }
        }
    }

    /**
     * For a non-video format, a cached request is reported as closed and an uncached one as
     * caching failed. Video plays only when this screen holds a non-empty slot and an Intent is
     * stored.
     */
    @Override
    public synchronized void showAd(Network network, AdConfig config, boolean isCached, Context context) {
        Log.i(TAG, "Play Ad Called");

        if (AdFormat.VIDEO != config.getAdFormat()) {
            if (isCached) {
                Log.e(TAG, "Play Ad Failed");
                PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, config);
            } else {
                Log.e(TAG, "Play Ad Failed");
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Invalid request !", network, config, false, false);
            }
        } else if (AdFormat.VIDEO == config.getAdFormat()) {
            if (currentRewardedAdScreen.length() != 0 && currentRewardedAdScreen.equalsIgnoreCase(config.getScreenName())) {
                if (intent != null) {
                    try {
                        // FyberActivity receives the AdConfig and Network as extras.
                        Intent fyberIntent = new Intent(context, FyberActivity.class);
                        fyberIntent.putExtra("adRequestInfo", config);
                        fyberIntent.putExtra("network", network);
                        context.startActivity(fyberIntent);
                    } catch (Throwable e) {
                        Log.e(TAG, "Play Ad Failed", e);
                        // requestFailed drops the stored Intent and frees the slot, so the next
                        // fetch requests a fresh ad.
                        requestFailed("Play Ad Failed !", config, isCached);
                    }
                } else {
                    requestFailed("Ad Not Available !", config, isCached);
                }
            } else {
                requestFailed("Ad Not Available !", config, isCached);
            }
        } else {
            if (currentNonRewardedAdScreen.length() != 0 && currentNonRewardedAdScreen.equalsIgnoreCase(config.getScreenName())) {
                if (interstitialIntent != null) {
                    try {
                        Intent fyberIntent = new Intent(context, FyberActivity.class);
                        fyberIntent.putExtra("adRequestInfo", config);
                        fyberIntent.putExtra("network", network);
                        context.startActivity(fyberIntent);
                    } catch (Throwable e) {
                        Log.e(TAG, "Play Ad Failed", e);
                        requestFailed("Play Ad Failed !", config, isCached);
                    }
                } else {
                    requestFailed("Ad Not Available !", config, isCached);
                }
            } else {
                requestFailed("Ad Not Available !", config, isCached);
            }
        }
    }

    /**
     * Reports true only for video with a stored Intent whose slot screen matches. Any Throwable,
     * including one from a null config, is reported as unavailable.
     */
    @Override
    public synchronized void checkAdAvailable(AdConfig adConfig) {
        try {
            if (AdFormat.VIDEO != adConfig.getAdFormat()) {
                PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, false);
            } else if (AdFormat.VIDEO == adConfig.getAdFormat()) {
                if (intent != null && currentRewardedAdScreen.equalsIgnoreCase(adConfig.getScreenName())) {
                    PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, true);
                } else {
                    PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, false);
                }
            } else {
                if (interstitialIntent != null && currentNonRewardedAdScreen.equalsIgnoreCase(adConfig.getScreenName())) {
                    PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, true);
                } else {
                    PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, false);
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "Failed to find availability", e);
            PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, false);
        }
    }

    /**
     * The same callback object receives the currency results in onSuccess and onError. Fyber's own
     * reward notice is turned off here.
     */
    private VirtualCurrencyRequester getVirtualCurrencyRequester(AdRequestCallback adRequestCallback) {
        VirtualCurrencyRequester requester = VirtualCurrencyRequester.create(adRequestCallback).notifyUserOnReward(false);
        return requester;
    }

    /**
     * Video uses a rewarded-video requester chained with a virtual-currency requester, and other
     * formats use an interstitial requester. Both report back to adRequestCallback.
     */
    protected void performRequest(final AdConfig adConfig, AdRequestCallback adRequestCallback, Context context) {

        try {

            // Selects the requester based on the different ad format
            if (AdFormat.VIDEO == adConfig.getAdFormat()) {
                //request the Rewarded Video ad
                RewardedVideoRequester.create(adRequestCallback)
                        .withVirtualCurrencyRequester(getVirtualCurrencyRequester(adRequestCallback)).request(context);
            } else {
                //request an Interstitial ad
                InterstitialRequester.create(adRequestCallback).request(context);
            }
        } catch (Throwable e) {
            // Any throw from the SDK requesters is reported here, stops the timeout and frees the
            // slot. It never reaches the caller's catch block.
            adRequestCallback.stopTimer();
            PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Ad Caching Failed", network, adConfig, true, false);
            if (AdFormat.VIDEO == adConfig.getAdFormat()) {
                currentRewardedAdScreen = "";
            } else {
                currentNonRewardedAdScreen = "";
            }
        }
    }

    /**
     * Clears the cache and slot for the config's format, then reports a failure that depends on
     * the stage. A cached ad that fails to play is reported as closed without reward, and an
     * uncached one as caching failed with msg.
     */
    private void requestFailed(String msg, AdConfig adConfig, boolean isCached) {
        if (AdFormat.VIDEO == adConfig.getAdFormat()) {
            intent = null;
            currentRewardedAdScreen = "";
        } else {
            interstitialIntent = null;
            currentNonRewardedAdScreen = "";
        }
        if (isCached) {
            PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfig);
        } else {
            PokktCustomNetworkAdDelegate.onAdCachingFailed(context, msg, network, adConfig, false, false);
        }
    }

    /**
     * Probes three Fyber classes by name. Any Throwable, such as ClassNotFoundException when the
     * SDK is not bundled, returns false, which makes initNetwork throw.
     */
    private boolean sdkEnabled() {
        try {
            Class.forName("com.fyber.ads.AdFormat");
            Class.forName("com.fyber.requesters.RequestError");
            Class.forName("com.fyber.requesters.RequestCallback");
            return true;
        } catch (Throwable e) {
            Log.e(TAG, "Fyber SDK not found");
            return false;
        }
    }

    /**
     * One instance per fetch, holding that request's config, context and timeout. isTimedOut
     * belongs to the instance, so after its own timeout this callback ignores ad-not-available and
     * error results.
     */
    class AdRequestCallback implements RequestCallback, VirtualCurrencyCallback {

        private Timer timer;
        private boolean isTimedOut = false;
        private AdConfig adConfig;
        private final Context context;

        public AdRequestCallback(AdConfig config, Context context) {
            this.adConfig = config;
            this.context = context;
        }

        /**
         * Timer(true) runs on a daemon thread, so a pending timeout does not keep the process
         * alive. The duration comes from PokktManager for this network.
         */
        private void startTimer() {
            isTimedOut = false;
            long duration = PokktManager.getCachingTimeOutDuration(context, network);
            timer = new Timer(true);
            TimerTask timertask = new TimerTask() {
                @Override
                public void run() {
                    // Uses the same lock as fetchAd, showAd and the callbacks, so a timeout cannot
                    // interleave with a result being stored.
                    synchronized (FyberNetwork.this) {
                        // Skipped when a callback or a failed request already stopped this timer.
                        if (timer == null)
                            return;
                        // Set before reporting, so a later onAdNotAvailable or onRequestError from
                        // the SDK reports nothing twice.
                        isTimedOut = true;
                        String reason = "Time Out In Fetching Ad";
                        Log.e(TAG, reason);
                        PokktCustomNetworkAdDelegate.onAdCachingFailed(context, reason, network, adConfig, true, false);
                        if (AdFormat.VIDEO == adConfig.getAdFormat()) {
                            currentRewardedAdScreen = "";
                        } else {
                            currentNonRewardedAdScreen = "";
                        }
                    }
                }
            };
            timer.schedule(timertask, duration);
        }

        /**
         * Safe to call more than once. Nulling timer is what tells an already-running task to
         * return.
         */
        private void stopTimer() {
            if (timer != null)
                timer.cancel();
            timer = null;
        }

        @Override
        public void onAdAvailable(Intent intent) {

            synchronized (FyberNetwork.this) {
                setIntent(intent);
                if (!isTimedOut) {
                    stopTimer();
                    // Only video reports the configured reward amount; other formats report 0.
                    if (AdFormat.VIDEO == adConfig.getAdFormat()) {
                        PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network, amount, "0", adConfig);

                    } else {
                        PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network, 0, "0", adConfig);
                    }
                }
            }
        }

        @Override
        public void onAdNotAvailable(com.fyber.ads.AdFormat adFormat) {
            // Logged outside the lock, so it appears even when a timeout already reported this
            // request.
            Log.i(TAG, adFormat.name() + " Not available");
            synchronized (FyberNetwork.this) {
                if (!isTimedOut) {
                    stopTimer();
                    PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "No Ad Available", network, adConfig, true, false);
                    if (AdFormat.VIDEO == adConfig.getAdFormat()) {
                        currentRewardedAdScreen = "";
                    } else {
                        currentNonRewardedAdScreen = "";
                    }
                }
            }
        }

        @Override
        public void onRequestError(RequestError requestError) {
            Log.e(TAG, "Something went wrong with the request: "
                    + requestError.getDescription());
            synchronized (FyberNetwork.this) {
                if (!isTimedOut) {
                    stopTimer();
                    PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "No Ad Available", network, adConfig, true, false);
                    if (AdFormat.VIDEO == adConfig.getAdFormat()) {
                        currentRewardedAdScreen = "";
                    } else {
                        currentNonRewardedAdScreen = "";
                    }
                }
            }
        }

        /**
         * A currency error counts as a failure of a cached ad. It drops the Intent, frees the slot
         * and reports the ad closed without reward.
         */
        @Override
        public void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse) {
            Log.e(TAG, virtualCurrencyErrorResponse.getErrorMessage());
            requestFailed(virtualCurrencyErrorResponse.getErrorMessage(), adConfig, true);
        }

        /**
         * The coin delta is reported as the granted reward, cast to float; a delta of 10 is
         * reported as 10.0f.
         */
        @Override
        public void onSuccess(VirtualCurrencyResponse virtualCurrencyResponse) {
            Log.i(TAG, "onRewardedVideoCompleted. Rewarded amount: "
                    + virtualCurrencyResponse.getDeltaOfCoins());
            PokktCustomNetworkAdDelegate.onRewardedAdGratified(context, (float) virtualCurrencyResponse.getDeltaOfCoins(), network, adConfig);

        }
    }

}
