/*
 * Bridges the Supersonic rewarded video SDK into the Pokkt custom-network contract. The mediation
 * layer calls initNetwork once with an Activity, then calls fetchAd, checkAdAvailable and showAd
 * for each ad request. Every outcome goes back through static PokktCustomNetworkAdDelegate
 * callbacks, not through return values, including events the SDK raises later on its listeners.
 * Two pieces of mutable state connect these calls: a screen name that an ad is reserved for, and
 * the AdConfig that later listener events are reported against. Only the VIDEO ad format is
 * served; any other format gets a failure or an unavailable status.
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
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

/**
 * Once initNetwork succeeds, the instance is registered on the whole Application, so it receives
 * lifecycle events for every activity and has to filter them down to the one it was initialised
 * with.
 */
@Keep
public class SupersonicNetwork implements AdNetwork, Application.ActivityLifecycleCallbacks {

    private static final String TAG = "TELLALIN_SUPERSONIC";


    /**
     * Taken from SupersonicFactory in initNetwork and null before that, so fetchAd, showAd and
     * checkAdAvailable hit an exception inside their try blocks and report failure if they are
     * called first.
     */
    private Supersonic supersonic;
    /**
     * These are the requests that listener callbacks report against. The latest fetchAd or showAd
     * of the matching kind overwrites each one, so an event arriving late is attributed to the
     * most recent request.
     */
    private AdConfig adConfig, adConfigInterstitial;
    private Network network;

    /**
     * Class name of the Activity given to initNetwork; onActivityPaused compares against it to
     * pick out that activity's events.
     */
    private String activityClassName = null;
    /**
     * Holds the Activity passed to initNetwork, and is handed to every delegate callback in this
     * class.
     */
    private Context context = null;
    private Activity launcherActivity = null;
    /**
     * Custom-data key that initNetwork requires; if it is missing, initialisation throws.
     */
    private static final String APP_KEY = "appKey";
    private String appKey = "";
    private String userId = "";
    /**
     * Read and written only under the class lock in initNetwork, and set true only after the SDK
     * start and callback registration succeed, so a failed init can be attempted again.
     */
    private boolean isInitialized = false;
    /**
     * Screen lock for each kind of ad: an empty string means no screen holds it, otherwise only
     * requests whose screen name matches ignoring case may fetch or show.
     */
    private String currentScreen, currentInterstitialScreen;
    /**
     * Kept as a string from custom data and parsed only in fetchAd, so bad input shows up there as
     * a reward of 0.
     */
    private String rewardAmount;

    /**
     * Empty strings let the screen checks call length() and equalsIgnoreCase without null checks,
     * and "0" parses to a default reward of 0.0f.
     */
    public SupersonicNetwork() {
        currentScreen = currentInterstitialScreen = "";
        rewardAmount = "0";
    }

    @Override
    public void initNetwork(Context context, PokktConfig tellalinConfig, Network network) throws Exception {
        // Assigned before the lock and before the isInitialized check, so a repeated call still
        // replaces the Network that the callbacks report with, even though it returns early.
        this.network = network;
        synchronized (SupersonicNetwork.class) {
            if (isInitialized) {
                Log.d(TAG, "SupersonicNetwork init network already initialized!!");
                return;
            }

            // An Activity is required because both SDK start and lifecycle registration are done
            // through it; any other Context fails before anything is stored.
            if (context instanceof Activity) {
                this.context = context;
            } else {
                throw new Exception("Supersonic Init Configurations Error!. Supersonic Needs Activity context");
            }

            // If the SDK classes cannot be loaded, nothing is configured and the else branch
            // throws.
            if (sdkEnabled()) {
                activityClassName = ((Activity) context).getClass().getName();
                launcherActivity = (Activity) context;
                if (network != null && network.getCustomData() != null) {
                    // appKey is mandatory and rewardAmount is optional; custom data that is null
                    // or has no appKey throws a configuration error.
                    if (network.getCustomData().containsKey(APP_KEY)) {
                        appKey = (String) network.getCustomData().get(APP_KEY);
                        if (network.getCustomData().containsKey("rewardAmount")) {
                            try {
                                // A non-String value raises ClassCastException, which is caught so
                                // rewardAmount stays "0". A null value is stored as null and later
                                // fails parsing in fetchAd, which also yields 0.
                                rewardAmount = (String) network.getCustomData().get("rewardAmount");
                            } catch (Exception e) {
                                Log.e(TAG, "Could not parse amount", e);
                            }
                        }
                    } else {
                        throw new Exception("SupersonicNetwork Init Configurations Error!");
                    }
                } else {
                    throw new Exception("SupersonicNetwork Init Configurations Error!");
                }

                userId = tellalinConfig.getThirdPartyUserId();

                // Any Throwable from the SDK, including linkage errors, is rethrown as a plain
                // Exception without its cause, and isInitialized stays false.
                try {
                    /** Configure Supersonic**/
                    supersonic = SupersonicFactory.getInstance();
                    /** Set Rewarded Video Listener **/
                    supersonic.setRewardedVideoListener(mRewardedVideoListener);
                    /** Supersonic Initialization **/
                    supersonic.initRewardedVideo((Activity) context, appKey, userId);

                } catch (Throwable e) {
                    throw new Exception("SupersonicNetwork SDK Init Error!");
                }
                // Registered only once every check and the SDK start have passed, so a failed
                // init leaves no callbacks behind.
                launcherActivity.getApplication().registerActivityLifecycleCallbacks(this);
                isInitialized = true;
            } else {
                throw new Exception("Supersonic Init Configurations Error!");
            }
        }
    }

    /**
     * Answers a cache request by checking the SDK's current availability; the outcome is always
     * delivered through the delegate rather than returned.
     */
    @Override
    public synchronized void fetchAd(Network network, AdConfig adConfig, Context context) throws Exception {
        Log.i(TAG, "Cache Ad Called");
        try {
            // Non-video formats fail at once, marked with the same flags fetchAd uses for every
            // caching failure.
            if (AdFormat.VIDEO != adConfig.getAdFormat()) {
                PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Invalid Request !", network, adConfig, true, false);
            } else {
                if (AdFormat.VIDEO == adConfig.getAdFormat()) {
                    // Example: with currentScreen "Home", a request for "home" passes and one for
                    // "Shop" fails; with currentScreen empty, any screen passes.
                    if (currentScreen.length() == 0 || currentScreen.equalsIgnoreCase(adConfig.getScreenName())) {
                        /** To Check Supersonic Rewarded Ad is available or not **/
                        if (supersonic.isRewardedVideoAvailable()) {
                            // The request is recorded and the screen claimed only when an ad is
                            // actually available, so a failed fetch never locks a screen.
                            this.adConfig = adConfig;
                            currentScreen = adConfig.getScreenName();
                            float rewardValue = 0;
                            try {
                                // "10.5" becomes 10.5f; "abc" or a null amount throws, is logged,
                                // and leaves the reward value at 0.
                                rewardValue = Float.parseFloat(rewardAmount);
                            } catch (Exception e) {
                                Log.e(TAG, "Amount could not be parsed", e);
                            }
                            PokktCustomNetworkAdDelegate.onAdCachingCompleted(this.context, network, rewardValue, "0", adConfig);
                        } else {
                            /** Error While Caching Supersonic Rewarded Ad **/
                            PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Ad Caching Failed !", network, adConfig, true, false);
                        }
                    } else {
                        // Another screen holds the rewarded ad, so this request fails and the
                        // existing claim is left in place.
                        PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Ad Caching Failed !", network, adConfig, true, false);
                    }
                } else {
                    if (currentInterstitialScreen.length() == 0 || currentInterstitialScreen.equalsIgnoreCase(adConfig.getScreenName())) {
                        /** To Check Supersonic Interstitial is ready or not **/
                        if (supersonic.isInterstitialReady()) {
                            adConfigInterstitial = adConfig;
                            currentInterstitialScreen = adConfig.getScreenName();
                            PokktCustomNetworkAdDelegate.onAdCachingCompleted(this.context, network, 0, "0", adConfig);
                            return;
                        } else {
                            /** Error While Caching Supersonic Interstitial **/
                            PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Ad Caching Failed !", network, adConfig, true, false);
                        }
                    } else {
                        PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Ad Caching Failed !", network, adConfig, true, false);
                    }
                }
            }
        } catch (Throwable e) {
            // Catches failures such as a null supersonic before initNetwork and reports them as a
            // caching failure using the request passed in.
            Log.e(TAG, e.getLocalizedMessage());
            PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Ad Caching Failed", network, adConfig, true, false);
        }
    }


    /**
     * isCached decides how a failure is reported: as a close of an already cached ad, or as a
     * caching failure. Success is reported later by the listener, not here.
     */
    @Override
    public synchronized void showAd(Network network, AdConfig adConfig, boolean isCached, Context vastContext) {
        Log.i(TAG, "Play Ad Called");
        // Non-video formats never reach the SDK; the failure is reported in the same cached-or-not
        // way that requestFailed uses.
        if (AdFormat.VIDEO != adConfig.getAdFormat()) {
            if (isCached) {
                Log.e(TAG, "Play Ad Failed");
                PokktCustomNetworkAdDelegate.onAdClosed(this.context, false, network, adConfig);
            } else {
                Log.e(TAG, "Play Ad Failed");
                PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Invalid request !", network, adConfig, false, false);
            }
        } else {
            if (AdFormat.VIDEO == adConfig.getAdFormat()) {
/** To Check Supersonic Rewarded Ad is currently available(To Show Ad) or not... **/
                if (currentScreen.length() != 0 && !currentScreen.equalsIgnoreCase(adConfig.getScreenName())) {
                    // A screen mismatch fails without clearing currentScreen, so the owning screen
                    // keeps its claim.
                    requestFailed("Ad Not Available !", adConfig, isCached);
                } else {
                    // Stored before showing so that the opened, rewarded and closed events from
                    // the listener are reported against this request.
                    this.adConfig = adConfig;
                    try {
                        if (supersonic.isRewardedVideoAvailable()) {
                            // The rest of the flow runs asynchronously through
                            // mRewardedVideoListener, which reports display, reward and close.
                            supersonic.showRewardedVideo();
                        } else {
                            Log.i(TAG, "Rewarded Ad is currently not available!!");
                            // Releases the screen claim so that a later fetch from any screen can
                            // reserve the next ad.
                            currentScreen = "";
                            requestFailed("Ad Not Available !", adConfig, isCached);
                        }
                    } catch (Throwable e) {
                        currentScreen = "";
                        requestFailed("Ad Not Available !", adConfig, isCached);
                    }
                }
            } else {
                if (currentInterstitialScreen.length() != 0 && !currentInterstitialScreen.equalsIgnoreCase(adConfig.getScreenName())) {
                    requestFailed("Ad Not Available !", adConfig, isCached);
                } else {
                    adConfigInterstitial = adConfig;
/** To Check Supersonic Interstitial Ad is currently available(To Show Ad) or not... **/
                    try {
                        if (supersonic.isInterstitialReady()) {
                            supersonic.showInterstitial();
                        } else {
                            Log.i(TAG, " Ad is currently not available!!");
                            currentInterstitialScreen = "";
                            requestFailed("Ad Not Available !", adConfig, isCached);
                        }
                    } catch (Throwable e) {
                        currentInterstitialScreen = "";
                        requestFailed("Ad Not Available !", adConfig, isCached);
                    }
                }
            }
        }
    }

    /**
     * Chooses a failure callback for showAd: onAdClosed with false when the ad was cached,
     * otherwise a caching failure whose first flag is false, unlike the true that fetchAd passes.
     */
    private void requestFailed(String msg, AdConfig adConfig, boolean isCached) {
        if (isCached) {
            PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfig);
        } else {
            PokktCustomNetworkAdDelegate.onAdCachingFailed(context, msg, network, adConfig, false, false);
        }
    }

    /**
     * Reports true only for a VIDEO request when the screen lock is empty or matches, and the SDK
     * says an ad is available; every other path, exceptions included, falls through to the false
     * report at the end.
     */
    @Override
    public void checkAdAvailable(AdConfig adConfig) {
        try {
            if (AdFormat.VIDEO != adConfig.getAdFormat()) {
                PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, false);
                return;
            } else {
                if (AdFormat.VIDEO == adConfig.getAdFormat()) {
                    // With no screen claimed, any screen may use the ad; otherwise only the
                    // claiming screen, compared ignoring case, gets true.
                    if (currentScreen.length() == 0) {
                        /** Checking Rewarded Ad Available Or Not **/
                        if (supersonic.isRewardedVideoAvailable()) {
                            PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, true);
                            return;
                        }
                    } else {
                        if (currentScreen.equalsIgnoreCase(adConfig.getScreenName())) {
                            /** Checking Rewarded Ad Available Or Not **/
                            if (supersonic.isRewardedVideoAvailable()) {
                                PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, true);
                                return;
                            }
                        }
                    }
                } else {
                    if (currentInterstitialScreen.length() == 0) {
                        /** To Check Supersonic Interstitial is ready or not **/
                        if (supersonic.isInterstitialReady()) {
                            PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, true);
                            return;
                        }
                    } else {
                        if (currentInterstitialScreen.equalsIgnoreCase(adConfig.getScreenName())) {
                            if (supersonic.isInterstitialReady()) {
                                PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, true);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "Failed to find availability", e);
        }
        // Reached whenever no true report returned early, so unavailable ads, wrong screens and
        // caught exceptions all end here.
        PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, false);
    }

    /** Supersonic Rewarded Ad Delegates **/
    RewardedVideoListener mRewardedVideoListener = new RewardedVideoListener() {

        @Override
        public void onRewardedVideoInitSuccess() {
            Log.d(TAG, "onRewardedVideoInitSuccess");
        }

        @Override
        public void onRewardedVideoInitFail(SupersonicError supersonicError) {
            Log.d(TAG, "onRewardedVideoInitFail : " + supersonicError.toString());
            // Apart from logging error code 510 through Logger, an init failure has no other
            // effect; later fetches simply find no available ad.
            int code = supersonicError.getErrorCode();
            supersonicError.getErrorMessage();
            if (code == 510) {
                Logger.d("Supersonic Error code : " + code);
            }
        }

        @Override
        public void onRewardedVideoAdOpened() {
            Log.d(TAG, "onRewardedVideoAdOpened");
            // Uses the adConfig last stored by fetchAd or showAd, which is the request this
            // display is attributed to.
            PokktCustomNetworkAdDelegate.onAdDisplayed(context, network, adConfig);
            /** Rewarded Ad opened Methods to be called **/

        }

        @Override
        public void onRewardedVideoAdClosed() {
            Log.d(TAG, "onRewardedVideoAdClosed");
            // The close is reported before the screen lock is released, then any screen can claim
            // the next ad.
            PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfig);
            currentScreen = "";

        }

        // Availability changes are not pushed anywhere; fetchAd, showAd and checkAdAvailable poll
        // the SDK instead.
        @Override
        public void onVideoAvailabilityChanged(boolean b) {
        }

        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");

        }

        @Override
        public void onVideoEnd() {
            Log.d(TAG, "onVideoEnd");
        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            String rewardName = placement.getRewardName();
            // This local shadows the field; the amount granted comes from the SDK placement, not
            // from the configured rewardAmount that fetchAd reported.
            int rewardAmount = placement.getRewardAmount();
            Log.d(TAG, "onRewardedVideoAdRewarded: rewardName=" + rewardName + ", rewardAmount=" + rewardAmount);
            PokktCustomNetworkAdDelegate.onRewardedAdGratified(context, rewardAmount, network, adConfig);
        }

        @Override
        public void onRewardedVideoShowFail(SupersonicError supersonicError) {
            Log.e(TAG, supersonicError.getErrorMessage());
            /** Rewarded Ad show Error Method to be called  **/
            PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfig);
            // A show failure is reported as a close with false and frees the screen lock, the same
            // as an ordinary close.
            currentScreen = "";

        }
    };

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }


    @Override
    public void onActivityStarted(Activity activity) {

    }


    /**
     * The callbacks fire for every activity in the app, so only the activity whose class matches
     * the init context is forwarded to the SDK.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        try {
            // context holds the init Activity, so this matches the same class name as
            // activityClassName in onActivityPaused.
            if (activity.getClass().getName().equals(context.getClass().getName())) {
                Log.d(TAG, "Resumed Supersonic");
                supersonic.onResume(activity);
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }


    @Override
    public void onActivityPaused(Activity activity) {
        try {
            // Only the init activity's class is paused in the SDK; exceptions, including a null
            // supersonic, are logged and swallowed so the app's lifecycle is not interrupted.
            if (activity.getClass().getName().equals(activityClassName)) {
                Log.d(TAG, "Paused Supersonic");
                supersonic.onPause(activity);
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Supersonic Interstitial Ad Delegates
     **/
    InterstitialListener interstitialListener = new InterstitialListener() {
        /**
         * Invoked when Interstitial Ad Initiated Successfully.
         * AD show Ready
         */
        @Override
        public void onInterstitialInitSuccess() {
        }

        /**
         * Invoked when Interstitial Ad Initiation Fails.
         * AD show Not Ready
         *
         * @param error - An object which represents the reason of initialisation failure.
         */
        @Override
        public void onInterstitialInitFailed(SupersonicError error) {
            // Interstitial init failure is only logged; no delegate is informed.
            Log.d(TAG, "onInterstitialInitFail");
        }

        /**
         * Invoked when Interstitial Ad is Ready to show after load function is called
         **/
        @Override
        public void onInterstitialReady() {
        }

        /**
         * Invoked when Interstitial ad attempt to load failed.
         *
         * @param error - An object which represents the reason of load failure.
         */
        @Override
        public void onInterstitialLoadFailed(SupersonicError error) {
        }

        /**
         * Invoked when the Interstitial ad is opened.
         */
        @Override
        public void onInterstitialOpen() {
        }

        /**
         * Invoked when the ad is closed and the user is about to return to the application.
         */
        @Override
        public void onInterstitialClose() {
            Log.d(TAG, "onInterstitialAdClosed");
            // Reports the close against adConfigInterstitial and then clears the interstitial
            // screen lock, mirroring the rewarded close.
            PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfigInterstitial);
            currentInterstitialScreen = "";
        }

        /**
         * Invoked when the Interstitial ad was shown.
         */
        @Override
        public void onInterstitialShowSuccess() {
            Log.d(TAG, "onInterstitialShowSuccess");
            // Reported against adConfigInterstitial, the interstitial counterpart of adConfig.
            PokktCustomNetworkAdDelegate.onAdDisplayed(context, network, adConfigInterstitial);

        }

        /**
         * Invoked when the Interstitial ad attempt to show failed.
         *
         * @param error - An object which represents the reason of showing failure.
         */
        @Override
        public void onInterstitialShowFailed(SupersonicError error) {
            Log.d(TAG, "onInterstitialShowFail");
            // Show failure is treated as a close with false, and the interstitial screen claim is
            // released.
            PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfigInterstitial);
            currentInterstitialScreen = "";
        }


        /**
         * Invoked when the interstitial ad was clicked.
         */
        @Override
        public void onInterstitialClick() {
            Log.d(TAG, "onInterstitialAdClicked");
        }
    };

    /**
     * Probes for three SDK classes by name; catching Throwable covers both ClassNotFoundException
     * and linkage errors, so a missing or broken SDK yields false instead of a crash.
     */
    private boolean sdkEnabled() {
        try {
            Class.forName("com.supersonic.mediationsdk.sdk.Supersonic");
            Class.forName("com.supersonic.mediationsdk.model.Placement");
            Class.forName("com.supersonic.mediationsdk.logger.SupersonicError");
            return true;
        } catch (Throwable e) {
            Log.e(TAG, "Supersonic SDK not found");
            return false;
        }
    }
}
