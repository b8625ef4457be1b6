/*
 * Adapts the Chartboost SDK to the host ad framework's AdNetwork contract. initNetwork checks for
 * an Activity context and the required custom data, starts Chartboost with this class's delegate,
 * and registers for app-wide activity lifecycle events, which it passes on to Chartboost. fetchAd,
 * showAd and checkAdAvailable record the AdConfig under its screen name. The delegate callbacks
 * look that config up by Chartboost location and report caching, display, completion, reward and
 * close through PokktCustomNetworkAdDelegate. A caching request starts a per-config timeout;
 * whichever comes first, the Chartboost callback or the timeout, cancels the timer, and the
 * timeout reports a caching failure.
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
import com.app.pokktsdk.PokktManager;
import com.app.pokktsdk.delegates.PokktCustomNetworkAdDelegate;
import com.app.pokktsdk.enums.AdFormat;
import com.app.pokktsdk.model.Network;
import com.app.pokktsdk.util.Logger;
import com.chartboost.sdk.CBImpressionActivity;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@Keep
public class ChartboostNetwork implements AdNetwork, Application.ActivityLifecycleCallbacks {

    private static final String TAG = "TELLALIN_CHARTBOOST";

    /**
     * Class name of the Activity given to initNetwork; onActivityDestroyed compares against it so
     * only that activity class tears down the ad state.
     */
    private String activityClassName = null;
    /**
     * Starts as the init Activity and is replaced by every newly created activity in
     * onActivityCreated; all delegate reports and chartboostInit use the current value.
     */
    private Context context = null;
    private String appId ="";
    private String appSignature ="";
    /**
     * Read and set only under the ChartboostNetwork.class lock in initNetwork; once true, later
     * initNetwork calls just store the network and log.
     */
    private boolean isInitialized = false;

    /**
     * Holds one pending timeout per AdConfig being cached. An entry means a fetch is still in
     * flight, and the failure callbacks use this to choose between reporting a caching failure and
     * reporting a close.
     */
    private Map<AdConfig, Timer> timerMap = new HashMap<AdConfig, Timer>();
    /**
     * Keyed by screen name, which is passed to Chartboost as the location, so a callback's
     * location finds its AdConfig; entries are removed on close or failure.
     */
    private Map<String, AdConfig> rewardedAdConfigMap = new HashMap<>();
    private Map<String, AdConfig> nonRewardedAdConfigMap = new HashMap<>();
    /**
     * Parsed from the optional "vc" custom value and sent with every rewarded caching completion;
     * stays 0 when the key is missing or unparseable.
     */
    private float rewardValue = 0;
    /**
     * Static so the static handleChartBoostBack can read it; true from a display callback until a
     * close or dismiss callback.
     */
    private static boolean isChartboostPlayed = false;
    /**
     * Keys looked up in Network.getCustomData(); appId and appSignature are required, vc is
     * optional.
     */
    public static final String APP_ID_KEY = "appId";
    public static final String APP_SIGNATURE = "appSignature";
    public static final String VC_KEY = "vc";
    private Network network;

    /**
     * Each callback maps the location back to an AdConfig; for an unknown location the lookup
     * gives null and no report is sent.
     */
    private ChartboostDelegate delegate = new ChartboostDelegate() {

        @Override
        public void didCacheRewardedVideo(String location) {

            Logger.i(String.format("Chartboost: DID CACHE REWARDED VIDEO: '%s'", (location != null) ? location : "null"));
            AdConfig adConfig = rewardedAdConfigMap.get(location);
            if (adConfig != null) {
                // Success
                PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network, rewardValue, "0", adConfig);
            }
            // Cancelling here stops the timeout from also reporting a failure after the ad has
            // already cached.
            if (timerMap.get(adConfig) != null) {
                stopTimer(adConfig);
            }
        }

        //ChartBoost Caching Ad failed
        @Override
        public void didFailToLoadRewardedVideo(String location,
                                               CBError.CBImpressionError error) {

            Logger.i(String.format("Chartboost: DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", (location != null) ? location : "null", error.name()));
            AdConfig adConfig = rewardedAdConfigMap.get(location);
            // A live timer means fetchAd is still waiting, so this is a caching failure. Without
            // one, a known config (for example one registered by showAd) is reported as closed
            // without reward instead.
            if (timerMap.get(adConfig) != null) {
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context, error.name(), network, adConfig, true, false);
                stopTimer(rewardedAdConfigMap.get(location));
            } else if (adConfig != null) {
                PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfig);
            }
            // Removing the entry makes later callbacks for this location report nothing.
            rewardedAdConfigMap.remove(location);
        }

        //ChartBoost in-play ad failed to load
        @Override
        public void didFailToLoadInPlay(String location, CBError.CBImpressionError error) {

            Log.i(TAG, String.format("Chartboost: DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", (location != null) ? location : "null", error.name()));
            AdConfig adConfig = rewardedAdConfigMap.get(location);
            if (adConfig != null) {
                // requestFailed with isCached true reports the failure as a close without reward.
                requestFailed(error.name(), rewardedAdConfigMap.get(location), true);
            }
            if (timerMap.get(adConfig) != null) {
                stopTimer(adConfig);
            }
            rewardedAdConfigMap.remove(location);
        }

        // Display Reward Video
        @Override
        public void didCloseRewardedVideo(String location) {

            Logger.i(String.format("Chartboost: DID CLOSE REWARDED VIDEO '%s'", (location != null) ? location : "null"));
            AdConfig adConfig = rewardedAdConfigMap.get(location);
            if (adConfig != null) {
                PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfig);
            }
            // Clearing the flag makes handleChartBoostBack leave back presses to the app again.
            isChartboostPlayed = false;
            rewardedAdConfigMap.remove(location);
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {

            Logger.i(String.format("Chartboost: DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", location != null ? location : "null", reward));
            // The entry is kept here so the following close callback can still find it;
            // Chartboost's reward amount is passed through as the gratified value, after
            // completion is reported.
            AdConfig adConfig = rewardedAdConfigMap.get(location);
            if (adConfig != null) {
                PokktCustomNetworkAdDelegate.onRewardedAdCompleted(context, network, adConfig);
                PokktCustomNetworkAdDelegate.onRewardedAdGratified(context, reward, network, adConfig);
            }

        }

        @Override
        public void didDisplayRewardedVideo(String location) {

            Logger.i(String.format("Chartboost: DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", location));
            AdConfig adConfig = rewardedAdConfigMap.get(location);
            if (adConfig != null) {
                PokktCustomNetworkAdDelegate.onAdDisplayed(context, network, adConfig);
            }
            // Marks an ad as on screen so back presses go to Chartboost.
            isChartboostPlayed = true;
        }

        // Non Reward Video
        @Override
        public void didCacheInterstitial(String location) {
            Logger.i("didCacheInterstitial: Location- " + location);
            AdConfig adConfig = nonRewardedAdConfigMap.get(location);
            if (adConfig != null) {
                // Interstitials are cached with a reward value of 0, unlike rewarded videos.
                PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network, 0, "0", adConfig);
            }
            if (timerMap.get(adConfig) != null) {
                stopTimer(adConfig);
            }
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            Logger.i("didFailToLoadInterstitial: Location- " + location);
            AdConfig adConfig = nonRewardedAdConfigMap.get(location);
            // Same rule as the rewarded case: timer present means caching failure, otherwise a
            // close.
            if (timerMap.get(adConfig) != null) {
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context, error.name(), network, adConfig, true, false);
                stopTimer(adConfig);
            } else if (adConfig != null) {
                PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfig);
            }
            nonRewardedAdConfigMap.remove(location);
        }

        @Override
        public void didDismissInterstitial(String location) {
            Logger.i("didDismissInterstitial: Location- " + location);
            // Dismiss and close both report onAdClosed and remove the entry; if both fire for one
            // location, the second finds no entry and only resets the flag.
            AdConfig adConfig = nonRewardedAdConfigMap.get(location);
            if (adConfig != null) {
                PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfig);
            }
            isChartboostPlayed = false;
            nonRewardedAdConfigMap.remove(location);
        }

        @Override
        public void didCloseInterstitial(String location) {
            Logger.i("didCloseInterstitial: Location- " + location);
            AdConfig adConfig = nonRewardedAdConfigMap.get(location);
            if (adConfig != null) {
                PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, adConfig);
            }
            isChartboostPlayed = false;
            nonRewardedAdConfigMap.remove(location);
        }

        @Override
        public void didDisplayInterstitial(String location) {
            Logger.i("didDisplayInterstitial: Location- " + location);
            AdConfig adConfig = nonRewardedAdConfigMap.get(location);
            if (adConfig != null) {
                PokktCustomNetworkAdDelegate.onAdDisplayed(context, network, adConfig);
            }
            isChartboostPlayed = true;
        }
    };
    

    /**
     * Preconditions: context must be an Activity, the Chartboost classes must load, and custom
     * data must hold appId and appSignature (as Strings for the casts below); otherwise an
     * Exception is thrown. network is stored before the lock, so it is updated even on repeat
     * calls.
     */
    @Override
    public void initNetwork(Context context, final PokktConfig tellalinConfig, final Network network) throws Exception {

        this.network = network;
        synchronized (ChartboostNetwork.class){
            if(isInitialized){
                Logger.d("ChartBoostNetwork init network already initialized!!");
            }else{
                if (!(context instanceof Activity))
                    throw new Exception("Chartboost Init Configurations Error!. Chartboost Needs Activity context");
                if (!sdkEnabled())
                    throw new Exception("Chartboost Init Configurations Error!");
                // context and activityClassName are set before the custom data check, so they stay
                // set even when that check throws.
                this.context = context;
                this.activityClassName = ((Activity) context).getClass().getName();

                if (!extrasAreValid(network))
                    throw new Exception("ChartBoostNetwork Init Configurations Error!");
                appId = (String) network.getCustomData().get(APP_ID_KEY);
                appSignature = (String) network.getCustomData().get(APP_SIGNATURE);
                // For example vc "2.5" gives 2.5f. A parse failure is only logged, and rewardValue
                // keeps its earlier value.
                if(network.getCustomData().containsKey(VC_KEY)){
                    try{
                        rewardValue = Float.parseFloat((String) network.getCustomData().get(VC_KEY));
                    }catch (Exception e){
                        Log.e(TAG, "Parsing Failed", e);
                    }
                }
                // Any Throwable from the SDK, including class linkage errors, is logged and
                // rethrown as a plain Exception.
                try {
                    chartboostInit();
                } catch (Throwable t) {
                    Log.e(TAG, "SDK Failed", t);
                    throw new Exception("ChartBoostNetwork Init Configurations Error!");
                }
                ((Activity) context).getApplication().registerActivityLifecycleCallbacks(this);
                isInitialized = true;
            }
        }
    }

    /**
     * True only when network and its custom data are non-null and both required keys are present;
     * the values themselves are not checked.
     */
    private boolean extrasAreValid(Network network) {

        return !(network == null
                || network.getCustomData() == null
                || !network.getCustomData().containsKey(APP_ID_KEY)
                || !network.getCustomData().containsKey(APP_SIGNATURE));
    }

    /**
     * Order matters: start with credentials, install the delegate so callbacks reach this class,
     * turn off auto-caching so ads load only on the cache calls in fetchAd, then signal onCreate.
     * Called again from onActivityCreated with the new activity.
     */
    private void chartboostInit() {

        Chartboost.startWithAppId((Activity) context,appId,appSignature);
        Chartboost.setDelegate(delegate);
        Chartboost.setAutoCacheAds(false);
        Chartboost.onCreate((Activity) context);
    }

    /**
     * Non-VIDEO requests are reported as a caching failure straight away. For VIDEO the config is
     * registered first so callbacks can find it; an ad Chartboost already holds is reported as
     * cached with no timer, and otherwise caching is requested and a timeout started.
     */
    @Override
    public void fetchAd(Network network, AdConfig adConfig, Context context) {
        try {
            if (adConfig.getAdFormat() != AdFormat.VIDEO) {
                PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Invalid Request !", network, adConfig, true, false);
            } else {
                if (AdFormat.VIDEO == adConfig.getAdFormat()) {
                    rewardedAdConfigMap.put(adConfig.getScreenName(), adConfig);
                    if (Chartboost.hasRewardedVideo(adConfig.getScreenName())) {
                        PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network,rewardValue, "0", adConfig);
                    } else {
                        Chartboost.cacheRewardedVideo(adConfig.getScreenName());
                        startTimer(adConfig);
                    }
                } else {
                    nonRewardedAdConfigMap.put(adConfig.getScreenName(), adConfig);
                    if (Chartboost.hasInterstitial(adConfig.getScreenName())) {
                        PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network, 0, "0", adConfig);
                    } else {
                        Chartboost.cacheInterstitial(adConfig.getScreenName());
                        startTimer(adConfig);
                    }
                }
            }
        } catch (Throwable t) {
            Log.e(TAG, "Fetch Ad Failed", t);
            if (AdFormat.VIDEO == adConfig.getAdFormat()) {
                rewardedAdConfigMap.remove(adConfig.getScreenName());
            } else {
                nonRewardedAdConfigMap.remove(adConfig.getScreenName());
            }
            stopTimer(adConfig);
            PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Caching Failed ", network, adConfig, true, false);
        }
    }

    /**
     * Any existing timer for the same config is cancelled first, so at most one runs per config.
     * Timer(true) uses a daemon thread, and the task runs there rather than on the main thread.
     * Timer.schedule takes milliseconds: with a duration of 30000, failure is reported 30 s after
     * the cache call unless a cache callback stops the timer first.
     */
    private synchronized void startTimer(final AdConfig adConfig) {
        long duration = PokktManager.getCachingTimeOutDuration(context, network);
        stopTimer(adConfig);
        Timer timer = new Timer(true);
        TimerTask timertask = new TimerTask() {
            @Override
            public void run() {
                String reason = "Time Out In Fetching ";
                // Removing the timer before reporting means a later Chartboost failure callback
                // for this config takes the close branch instead of reporting a second caching
                // failure.
                stopTimer(adConfig);
                Log.e(TAG, reason);
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context, reason, network, adConfig, true, false);

            }
        };
        timer.schedule(timertask, duration);
        timerMap.put(adConfig, timer);
    }

    /**
     * Does nothing when no timer exists; synchronized like startTimer so the timer thread and
     * callers don't touch timerMap together.
     */
    private synchronized void stopTimer(AdConfig config) {
        Timer t = timerMap.get(config);
        if (t != null) {
            t.cancel();
            timerMap.remove(config);
        }
    }

    /**
     * Non-VIDEO configs fail at once: as a close when isCached is true, otherwise as a caching
     * failure. For VIDEO the ad is shown only if Chartboost holds one for the screen name; if not,
     * requestFailed reports by the isCached flag.
     */
    @Override
    public void showAd( Network network,AdConfig config, boolean isCached, Context context) {

        Logger.i("Chartboost: Play Video Called ");
        try {
            if (AdFormat.VIDEO != config.getAdFormat()) {
                if(isCached){
                    Log.e(TAG, "Play Ad Failed");
                    PokktCustomNetworkAdDelegate.onAdClosed(this.context, false, network, config);
                }else {
                    Log.e(TAG, "Play Ad Failed");
                    PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Invalid request !", network, config, false, false);
                }
            } else {
                if (AdFormat.VIDEO == config.getAdFormat()) {
                    if (Chartboost.hasRewardedVideo(config.getScreenName())) {
                        // An existing entry is kept, so if another AdConfig shares the screen
                        // name, callbacks still report with the earlier one.
                        if (!rewardedAdConfigMap.containsKey(config.getScreenName())) {
                            rewardedAdConfigMap.put(config.getScreenName(), config);
                        }
                        Chartboost.showRewardedVideo(config.getScreenName());
                    } else {
                        Log.i(TAG, "No rewarded ad is currently available!!");
                        requestFailed("Ad Not Available !", config, isCached);
                    }
                } else {
                    if (Chartboost.hasInterstitial(config.getScreenName())) {
                        if (!nonRewardedAdConfigMap.containsKey(config.getScreenName())) {
                            nonRewardedAdConfigMap.put(config.getScreenName(), config);
                        }
                        Chartboost.showInterstitial(config.getScreenName());
                    } else {
                        Log.i(TAG, "No interstitial is currently available!!");
                        requestFailed("Ad Not Available !", config, isCached);
                    }
                }
            }
        } catch (Throwable t) {
            Log.e(TAG, "Play Ad Failed", t);
            if (AdFormat.VIDEO == config.getAdFormat()) {
                if (rewardedAdConfigMap.containsKey(config.getScreenName())) {
                    rewardedAdConfigMap.remove(config.getScreenName());
                }
            } else {
                if (nonRewardedAdConfigMap.containsKey(config.getScreenName())) {
                    nonRewardedAdConfigMap.remove(config.getScreenName());
                }
            }
            requestFailed("Ad Not Available !", config, isCached);
        }
    }

    /**
     * Reports true only when Chartboost holds a rewarded video for the screen name, registering
     * the config for later callbacks; the other paths fall through to a false report.
     */
    @Override
    public void checkAdAvailable(AdConfig config) {
        try {
            if(AdFormat.VIDEO != config.getAdFormat()){
                PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, config, false);
                return;
            }else{
                if(AdFormat.VIDEO == config.getAdFormat()) {
                    if(Chartboost.hasRewardedVideo(config.getScreenName())) {
                        if (!rewardedAdConfigMap.containsKey(config.getScreenName())) {
                            rewardedAdConfigMap.put(config.getScreenName(), config);
                        }
                        PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, config, true);
                        return;
                    }
                }else{
                    if(Chartboost.hasInterstitial(config.getScreenName())) {
                        if (!nonRewardedAdConfigMap.containsKey(config.getScreenName())) {
                            nonRewardedAdConfigMap.put(config.getScreenName(), config);
                        }
                        PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, config, true);
                        return;
                    }
                }
            }
        }catch (Throwable t){
            Log.e(TAG, "Failed to find availability", t);
            if(AdFormat.VIDEO == config.getAdFormat()) {
                if(rewardedAdConfigMap.containsKey(config.getScreenName()))
                    rewardedAdConfigMap.remove(config.getScreenName());
            }else{
                if(nonRewardedAdConfigMap.containsKey(config.getScreenName()))
                    nonRewardedAdConfigMap.remove(config.getScreenName());
            }
        }
        // Reached when no ad is cached or a Throwable was caught.
        PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, config, false);
    }

    /**
     * After registration this fires for every activity in the app: context moves to the new
     * activity and Chartboost is initialised again with it, except for Chartboost's own
     * CBImpressionActivity. Errors are only logged so the app's lifecycle is not interrupted.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        Logger.i("Chartboost: Created activity " + activity + " with launcher " + activityClassName);
        try {
            Logger.d("Chartboost: Created ChartBoost");
            context = activity;
            if (!(activity instanceof CBImpressionActivity)) {
                chartboostInit();
            }
        } catch (Throwable t) {
            Log.e(TAG, t.getMessage(), t);
        }

    }

    /**
     * Like the other lifecycle methods, forwards the event to Chartboost for every activity except
     * CBImpressionActivity and only logs errors.
     */
    @Override
    public void onActivityStarted(Activity activity) {

        Logger.i("Chartboost: Started activity " + activity + " with launcher " + activityClassName);
        try {
            Logger.d("Chartboost: Started ChartBoost");
            if (!(activity instanceof CBImpressionActivity)) {
                Chartboost.onStart(activity);
            }
        } catch (Throwable t) {
            Log.e(TAG, t.getMessage(), t);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

        Logger.i("Chartboost: Resumed activity " + activity + " with launcher " + activityClassName);
        try {
            Logger.d("Chartboost: Resumed ChartBoost");
            if (!(activity instanceof CBImpressionActivity)) {
                Chartboost.onResume(activity);
            }
        } catch (Throwable t) {
            Log.e(TAG, t.getMessage(), t);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

        Logger.i("Chartboost: Paused activity " + activity + " with launcher " + activityClassName);
        try {
            Logger.d("Chartboost: Paused ChartBoost");
            if (!(activity instanceof CBImpressionActivity)) {
                Chartboost.onPause(activity);
            }
        } catch (Throwable t) {
            Log.e(TAG, t.getMessage(), t);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

        Logger.i("Chartboost: Stopped activity " + activity + " with launcher " + activityClassName);
        try {
            Logger.d("Chartboost: Stopped ChartBoost");
            if (!(activity instanceof CBImpressionActivity)) {
                Chartboost.onStop(activity);
            }
        } catch (Throwable t) {
            Log.e(TAG, t.getMessage(), t);
        }
    }

    /**
     * Nothing is saved; the ad state lives in this object's maps.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Acts only when the destroyed activity's class matches the init activity's class, which any
     * instance of that class does. It tells Chartboost, asks the delegate to clear cached ads for
     * every registered config, empties both maps and cancels every pending timeout.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {

        Logger.i("Chartboost: Destroyed activity " + activity + " with launcher " + activityClassName);
        try {
            if (activity.getClass().getName().equals(activityClassName)) {
                Logger.d("Chartboost: Destroyed ChartBoost");
                Chartboost.onDestroy(activity);
                if (!rewardedAdConfigMap.isEmpty()) {
                    for (String key : rewardedAdConfigMap.keySet()) {
                        PokktCustomNetworkAdDelegate.clearChartboostCacheAds(rewardedAdConfigMap.get(key));
                    }
                }
                if (!nonRewardedAdConfigMap.isEmpty()) {
                    for (String key : nonRewardedAdConfigMap.keySet()) {
                        PokktCustomNetworkAdDelegate.clearChartboostCacheAds(nonRewardedAdConfigMap.get(key));
                    }
                }
                nonRewardedAdConfigMap.clear();
                rewardedAdConfigMap.clear();
                for (Timer t : timerMap.values()) {
                    t.cancel();
                }
                timerMap.clear();
            }
        } catch (Throwable t) {
            Log.e(TAG, t.getMessage(), t);
        }
    }

    /**
     * Returns true only while an ad is on screen and Chartboost consumed the press; the && skips
     * Chartboost.onBackPressed entirely when no ad is showing.
     */
    public static boolean handleChartBoostBack() {
        Logger.i("Chartboost: Handle back press");
        return (isChartboostPlayed && Chartboost.onBackPressed());
    }

    /**
     * isCached true means the ad was expected to be ready, so the failure is reported as a close
     * without reward; false reports a caching failure with the message.
     */
    private void requestFailed(String msg, AdConfig config, boolean isCached) {

        if (isCached) {
            PokktCustomNetworkAdDelegate.onAdClosed(context, false, network, config);
        } else {
            PokktCustomNetworkAdDelegate.onAdCachingFailed(context, msg, network, config, true, false);
        }
    }

    /**
     * Probes three SDK classes by name; if any fails to load, the Throwable is caught and false
     * makes initNetwork throw.
     */
    private boolean sdkEnabled() {
        try {
            Class.forName("com.chartboost.sdk.Chartboost");
            Class.forName("com.chartboost.sdk.ChartboostDelegate");
            Class.forName("com.chartboost.sdk.Libraries.CBLogging");
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "Chartboost SDK not found");
        }
        return false;
    }


}
