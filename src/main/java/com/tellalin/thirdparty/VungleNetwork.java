/*
 * Adapts the Vungle publisher SDK to the mediation SDK's custom ad network interface, so that SDK
 * can initialise, cache-check, show and query video ads through Vungle. initNetwork must run
 * first: it stores the context, network and config, starts Vungle with the appId from the
 * network's custom data, and registers for activity lifecycle callbacks. fetchAd and showAd
 * re-target those callbacks to the caller's activity and gate requests by the shared currentScreen
 * claim. Vungle's EventListener callbacks update isAdAvailable and currentScreen, and forward
 * display, reward, skip and close events to the mediation delegate using the context saved at
 * init.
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
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

@Keep
public class VungleNetwork implements AdNetwork, EventListener, Application.ActivityLifecycleCallbacks {

    private static final String TAG = VungleNetwork.class.getName();

    /**
     * Saved by initNetwork and passed to every delegate callback, including those from fetchAd and
     * showAd, which ignore their own activity argument for this purpose.
     */
    private Context context = null;

    /**
     * The config of the last accepted fetch or show; onAdStart and onAdEnd report against it.
     */
    private AdConfig adConfig;

    private Network network;

    private Activity launcherActivity;

    /**
     * Class name of the activity whose lifecycle events are forwarded to Vungle; events from other
     * activities are ignored.
     */
    private String targetClassname = null;

    private PokktConfig tellalinConfig = null;

    private boolean isInitialized = false;

    final VunglePub vunglePub = VunglePub.getInstance();

    /**
     * Set only by Vungle through onAdPlayableChanged and cleared by onAdUnavailable; fetchAd
     * reports from it and never requests an ad itself.
     */
    private boolean isAdAvailable = false;

    /**
     * Screen name that currently holds the ad; empty means unclaimed. It is set by a successful
     * fetch and cleared when the ad ends, becomes unavailable or fails to play.
     */
    private String currentScreen = "";

    @Override
    public void initNetwork(Context context, PokktConfig tellalinConfig, Network network) throws Exception {
        Log.i(TAG, "Vungle init network called!!");
        // isInitialized is set only after every step succeeds, so a call that throws leaves the
        // adapter uninitialised and a later call can retry.
        synchronized (VungleNetwork.class) {
            if (isInitialized) {
                Log.i(TAG, "Vungle init network already initialized!!");
            } else {
                // Basic inits
                if (!(context instanceof Activity)) {
                    throw new Exception("Vungle Init Configurations Error!. Vungle Needs Activity context");
                }
                if (!sdkEnabled()) {
                    throw new Exception("Vungle Init Error!");
                }

                this.context = context;
                this.network = network;
                this.tellalinConfig = tellalinConfig;
                launcherActivity = (Activity) context;
                targetClassname = ((Activity) context).getClass().getName();
                // Without an "appId" entry in the custom data, init fails with a configuration
                // error rather than starting Vungle.
                if (network != null && network.getCustomData() != null && network.getCustomData().containsKey("appId")) {
                    String appId = (String) network.getCustomData().get("appId");
                    try {
                        vunglePub.init(context, appId);
                        vunglePub.addEventListeners(this);
                        Log.i(TAG, "Vungle init network initialized !!");
                    } catch (Throwable throwable) {
                        throw new Exception("Vungle SDK Init error or SDK error");
                    }
                } else {
                    throw new Exception("Vungle Init Configurations Error!");
                }
                launcherActivity.getApplication().registerActivityLifecycleCallbacks(this);
                isInitialized = true;
            }
        }
    }

    /**
     * Returns false when either Vungle class cannot be loaded, so init fails cleanly instead of
     * crashing on first use.
     */
    private boolean sdkEnabled() {
        boolean isPresent = true;
        try {
            Class.forName("com.vungle.publisher.AdConfig");
            Class.forName("com.vungle.publisher.VunglePub");
        } catch (Throwable e) {
            Log.e(TAG, "Vungle SDK not found");
            isPresent = false;
        }
        return isPresent;
    }

    @Override
    public synchronized void fetchAd(Network network, AdConfig adConfig, Context activity) throws Exception {
        Log.i(TAG, "Cache Ad called!!");
        if (activity instanceof Activity) {
            // Unregister before swapping activities, so the callbacks are never registered twice
            // and lifecycle events are not delivered twice.
            launcherActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
            launcherActivity = (Activity) activity;
            targetClassname = launcherActivity.getClass().getName();
            launcherActivity.getApplication().registerActivityLifecycleCallbacks(this);
            if (AdFormat.VIDEO != adConfig.getAdFormat()) {
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Invalid Request !", network, adConfig, true, false);
            } else if ((currentScreen.length() != 0 && !adConfig.getScreenName().equalsIgnoreCase(currentScreen))) {
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Cache Ad Failed !", network, adConfig, true, false);
            } else {
                this.adConfig = adConfig;
                // Claims the ad for this screen even when no ad is playable yet, so later requests
                // from other screens are rejected until the claim is cleared.
                currentScreen = adConfig.getScreenName();
                if (isAdAvailable) {
                    // Reports cached with zero values because Vungle already reported a playable
                    // ad; nothing is downloaded here.
                    PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network, 0, "0", this.adConfig);
                } else {
                    PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Cache Video Failed", network, adConfig, true, false);
                }
            }
        } else {
            PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Activity Not Available", network, adConfig, true, false);
        }
    }

    /**
     * Every failure branch reports onAdClosed if the caller believed the ad was cached, and
     * otherwise reports a caching failure.
     */
    @Override
    public synchronized void showAd(Network network, AdConfig adConfig, boolean isAdCached, Context activity) {
        Log.i(TAG, "Vungle play Ad called!!");
        if (activity instanceof Activity) {
            launcherActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
            launcherActivity = (Activity) activity;
            targetClassname = launcherActivity.getClass().getName();
            launcherActivity.getApplication().registerActivityLifecycleCallbacks(this);
            if (AdFormat.VIDEO != adConfig.getAdFormat()) {
                if (isAdCached) {
                    Log.e(TAG, "Play Ad Failed");
                    PokktCustomNetworkAdDelegate.onAdClosed(context, true, network, adConfig);
                } else {
                    Log.e(TAG, "Play Ad Failed");
                    PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Ad Not Available !", network, adConfig, false, false);
                }
            } else if ((currentScreen.length() != 0 && !adConfig.getScreenName().equalsIgnoreCase(currentScreen))) {
                if (isAdCached) {
                    Log.e(TAG, "Play Ad Failed");
                    PokktCustomNetworkAdDelegate.onAdClosed(context, true, network, adConfig);
                } else {
                    Log.e(TAG, "Play Ad Failed");
                    PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Ad Not Available !", network, adConfig, false, false);
                }
            } else {
                this.adConfig = adConfig;
                try {
                    // Maps the mediation config onto Vungle's own AdConfig: the rewarded flag and
                    // third-party user id, plus the cancel dialog text shown if the user tries to
                    // close a rewarded video early.
                    com.vungle.publisher.AdConfig overrideConfig = new com.vungle.publisher.AdConfig();
                    overrideConfig.setIncentivized(adConfig.isRewarded());
                    overrideConfig.setIncentivizedUserId(tellalinConfig.getThirdPartyUserId());
                    overrideConfig.setIncentivizedCancelDialogTitle("Careful!");
                    overrideConfig.setIncentivizedCancelDialogBodyText("If the video isn't completed you won't get your reward! Are you sure you want to close early?");
                    overrideConfig.setIncentivizedCancelDialogCloseButtonText("Close");
                    overrideConfig.setIncentivizedCancelDialogKeepWatchingButtonText("Keep Watching");
                    vunglePub.playAd(overrideConfig);
                } catch (Throwable e) {
                    // Releases the screen claim so another screen can fetch after a failed play.
                    currentScreen = "";
                    if (isAdCached) {
                        Log.e(TAG, "Play Ad Failed", e);
                        PokktCustomNetworkAdDelegate.onAdClosed(context, true, network, adConfig);
                    } else {
                        Log.e(TAG, "Play Ad Failed", e);
                        PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Ad Not Available !", network, this.adConfig, false, false);
                    }
                }

            }
        } else {
            if (isAdCached) {
                Log.e(TAG, "Activity Not Available. Play Ad Failed");
                PokktCustomNetworkAdDelegate.onAdClosed(context, true, network, adConfig);
            } else {
                Log.e(TAG, "Activity Not Available. Play Ad Failed");
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Ad Not Available !", network, adConfig, false, false);
            }
        }
    }

    @Override
    public void checkAdAvailable(AdConfig adConfig) {
        Log.i(TAG, "Vungle Check Ad Available called!!");
        if (AdFormat.VIDEO != adConfig.getAdFormat()) {
            PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, false);
        } else if (currentScreen.length() == 0) {
            PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, isAdAvailable);
        } else if (currentScreen.equalsIgnoreCase(adConfig.getScreenName())) {
            PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, isAdAvailable);
        } else {
            PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            if (activity.getClass().getName().equals(targetClassname)) {
                Log.d(TAG, "Created Vungle");
                vunglePub.addEventListeners(this);
            }
        } catch (Throwable e) {
            Log.e(TAG, "Create failed");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Vungle is told about resume and pause only for the target activity class; errors are
        // logged and swallowed so they cannot break the host activity.
        try {
            if (activity.getClass().getName().equals(targetClassname)) {
                Log.d(TAG, "Resumed Vungle");
                vunglePub.onResume();
            }
        } catch (Throwable e) {
            Log.e(TAG, "Resume failed");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            if (activity.getClass().getName().equals(targetClassname)) {
                Log.d(TAG, "Paused Vungle");
                vunglePub.onPause();
            }
        } catch (Throwable e) {
            Log.e(TAG, "Pause failed");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Removes the listener when the target activity is destroyed; onActivityCreated adds it back
     * if the activity is recreated.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            if (activity.getClass().getName().equals(targetClassname)) {
                Log.d(TAG, "Destroyed Vungle");
                vunglePub.removeEventListeners(this);
            }
        } catch (Throwable e) {
            Log.e(TAG, "Destroyed failed");
        }
    }

    @Override
    public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        Log.i(TAG, "Vungle adClosed !!");
        if (wasSuccessfulView) {
            PokktCustomNetworkAdDelegate.onRewardedAdCompleted(context, network, adConfig);
            PokktCustomNetworkAdDelegate.onRewardedAdGratified(this.context, 0, network, adConfig);
        } else {
            PokktCustomNetworkAdDelegate.onRewardedAdSkipped(context, network, adConfig);
        }
        PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfig);
        currentScreen = "";
    }

    @Override
    public void onAdStart() {
        Log.i(TAG, "Vungle videoPlaybackBegan !");
        // Reports the ad as displayed using the config saved by the last accepted fetch or show.
        PokktCustomNetworkAdDelegate.onAdDisplayed(context, network, adConfig);
    }

    @Override
    public void onAdUnavailable(String reason) {
        Log.i(TAG, "Failed to receive ad from Vungle for reason: " + reason);
        isAdAvailable = false;
        currentScreen = "";

    }

    @Override
    public void onAdPlayableChanged(boolean isAdPlayable) {
        Log.i(TAG, "Vungle Ad Available " + isAdPlayable);
        isAdAvailable = isAdPlayable;
    }

    @Override
    public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        Log.i(TAG, "Vungle adPlaybackEnded!! Duration Viewed :" + watchedMillis + " fullywatched: " + isCompletedView);
    }
}
