/*
 * Adapts an interstitial ad SDK to the mediation layer's AdNetwork interface and serves only
 * video-format requests. initNetwork must succeed first, because it stores the context and network
 * whose custom data later supplies the account id, the reward amount and the screen-to-placement
 * mapping. fetchAd resolves a numeric placement id and reports success at once if an ad for it is
 * already held in adMap. Otherwise it starts a load whose listener races a timeout, so at most one
 * caching result reaches the delegate. showAd and checkAdAvailable look up the same map, and a
 * dismissed ad is removed so the next fetch loads a fresh one.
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
import com.app.pokktsdk.enums.AdFormat;
import com.app.pokktsdk.model.Network;
import com.app.pokktsdk.util.Logger;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

@Keep
public class InMobiNetwork implements AdNetwork {

    private final static String TAG = InMobiNetwork.class.getName();
    private static final String ACCOUNT_ID_KEY = "AccountId";
    /**
     * Key read both from the network's custom data at init and from the reward callback's params;
     * its value is a decimal string such as "10".
     */
    private static final String CURRENCY_KEY = "coins";
    private static final String INTERSTITIAL_PLACEMENT_ID = "InterstitialPlacementId";
    private static final String VIDEO_PLACEMENT_ID = "PlacementId";
    private Context context = null;
    private boolean isInitialized = false;
    private Network network = null;
    /**
     * Collection to save the unique ad for given Placementid
     */
    private Map<Long, InMobiInterstitial> adMap = new HashMap<>();
    /**
     * Reward reported with rewarded caching results. It starts at 0, is set from custom data at
     * init and is overwritten by each reward callback that carries a parsable value, so later
     * rewarded caching reports use the last reward received.
     */
    private float amount = 0f;

    @Override
    public void initNetwork(Context context, PokktConfig tellalinConfig, Network network) throws Exception {
        Log.i(TAG, "InMobi init network called!!");

        // The check and the final set of isInitialized happen under one lock, so a call repeated
        // after success returns early without re-running SDK init.
        synchronized (InMobiNetwork.class) {
            if (isInitialized) {
                Log.i(TAG, "InMobi init network already initialized!!");
                return;
            }

            // Checked before any SDK call so that a missing SDK surfaces as an ordinary Exception
            // rather than a class-loading error.
            if (!sdkEnabled()) {
                throw new Exception("InMobi Init Error!");
            }

            if (Logger.getShouldLog()) {
                InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
            } else {
                InMobiSdk.setLogLevel(InMobiSdk.LogLevel.NONE);
            }
            // Stored before extrasAreValid, which reads the network field rather than the
            // parameter.
            this.context = context;
            this.network = network;

            // Only the presence of AccountId is required; the currency and mapping entries are
            // optional.
            if (!extrasAreValid()) {
                throw new Exception("InMobi Init Configurations Error!");
            }

            final String accountId = (String) network.getCustomData().get(ACCOUNT_ID_KEY);

            // A bad value such as "ten" is logged, and amount keeps its previous value (0 on first
            // init).
            if (network.getCustomData().containsKey(CURRENCY_KEY)) {
                try {
                    amount = Float.parseFloat((String) network.getCustomData().get(CURRENCY_KEY));
                } catch (Exception e) {
                    Log.e(TAG, "Could not parse currency", e);
                }
            }

            // Throwable is caught so that errors from the SDK, not only exceptions, become the
            // same init failure; isInitialized stays false, so a later call can try again.
            try {
                InMobiSdk.init(context, accountId);
            } catch (Throwable e) {
                Log.e(TAG, "SDK Failed", e);
                throw new Exception("InMobi Init Configurations Error!");
            }

            Log.i(TAG, "InMobi init network initialized !!");
            Log.i(TAG, "InMobi SDK version " + InMobiSdk.getVersion());
            isInitialized = true;
        }
    }

    /**
     * Probes the three SDK classes by name; if any one is missing (ClassNotFoundException or a
     * linkage error), it returns false.
     */
    private boolean sdkEnabled() {
        boolean result = true;
        try {
            Class.forName("com.inmobi.ads.InMobiAdRequestStatus");
            Class.forName("com.inmobi.ads.InMobiInterstitial");
            Class.forName("com.inmobi.sdk.InMobiSdk");
        } catch (Throwable e) {
            Log.e(TAG, "InMobi SDK not found");
            result = false;
        }
        return result;
    }

    private boolean extrasAreValid() {
        return network != null && network.getCustomData() != null && network.getCustomData().containsKey(ACCOUNT_ID_KEY);
    }

    /**
     * Looks up the screen name in the JSON string under screens_mapping_data, whose values are
     * themselves JSON strings. For example,
     * {"home":"{\"network_screen\":\"12345\",\"incent\":1,\"non_incent\":0}"} with screen home
     * gives placementId "12345", isRewarded true and isNonRewarded false. A missing screen, a
     * missing key or malformed JSON leaves the defaults: an empty id and both flags false. Reads
     * the network field, so initNetwork must have run.
     */
    private Placement getPlacement(AdConfig adConfig) {
        final Placement placement = new Placement();

        if (network.getCustomData().containsKey("screens_mapping_data")) {
            try {
                JSONObject mappingObject = new JSONObject((String) network.getCustomData().get("screens_mapping_data"));
                String mapData = mappingObject.optString(adConfig.getScreenName());
                if (!TextUtils.isEmpty(mapData)) {
                    JSONObject mapObj = new JSONObject(mapData);
                    placement.placementId = mapObj.optString("network_screen");
                    placement.isRewarded = (mapObj.optInt("incent") == 1);
                    placement.isNonRewarded = (mapObj.optInt("non_incent") == 1);
                }
            } catch (Exception e) {
                Log.e(TAG, "Invalid Mapping Json", e);
            }
        }

        return placement;
    }

    @Override
    public void fetchAd(Network network, final AdConfig adConfig,
                        Context contextAd) throws Exception {
        Log.i(TAG, "InMobi caching called ! ");

        // Only video requests are served; anything else fails caching at once. Delegate calls here
        // use the context stored at init, not the contextAd argument.
        if (AdFormat.VIDEO != adConfig.getAdFormat()) {
            PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Invalid Request !", network, adConfig, true, false);
            return;
        }

        // Called outside the try blocks, so an exception from it, such as when init has not set
        // network, propagates to the caller.
        final Placement placement = getPlacement(adConfig);
        if (placement.placementId.length() > 0) {
            // A rewarded request needs incent 1 and a non-rewarded request needs non_incent 1, so
            // a rewarded request with incent 0 and non_incent 1 is rejected.
            if ((adConfig.isRewarded() && placement.isRewarded) || (!adConfig.isRewarded() && placement.isNonRewarded)) {
                try {
                    // A non-numeric id such as "abc" throws NumberFormatException, which is caught
                    // below and reported as a caching failure.
                    final long placementId = Long.parseLong(placement.placementId);
                    // An ad already loaded for this placement is reported as cached without a new
                    // load; the reward is amount for rewarded requests and 0 otherwise.
                    if (adMap.containsKey(placementId)) {

                        if (adConfig.isRewarded()) {
                            PokktCustomNetworkAdDelegate.onAdCachingCompleted(this.context, network, amount, "0", adConfig);
                        } else {
                            PokktCustomNetworkAdDelegate.onAdCachingCompleted(this.context, network, 0f, "0", adConfig);
                        }

                    } else
                        startFetchingAd(adConfig, placementId);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                    PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Caching Failed ", network, adConfig, true, false);
                }

            } else {
                final String Message = "Invalid Placement Id: Caching Failed ";
                Log.e(TAG, "Invalid Placement Id");
                PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, Message, network, adConfig, true, false);
            }
        } else {
            // With no mapping, the screen name itself must be the numeric placement id, e.g.
            // screen "12345"; the incent flags are not checked on this path.
            try {
                final long placementId = Long.parseLong(adConfig.getScreenName());
                if (adMap.containsKey(placementId)) {

                    if (adConfig.isRewarded()) {
                        PokktCustomNetworkAdDelegate.onAdCachingCompleted(this.context, network, amount, "0", adConfig);
                    } else {
                        PokktCustomNetworkAdDelegate.onAdCachingCompleted(this.context, network, 0f, "0", adConfig);
                    }
                } else
                    startFetchingAd(adConfig, placementId);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
                PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Caching Failed ", network, adConfig, true, false);
            }
        }
    }

    @Override
    public void showAd(Network network, AdConfig adConfig, boolean isCached,
                       Context context) {
        Log.i(TAG, "InMobi show called !");
        // isCached decides which failure to report: onAdClosed when the caller had already cached
        // the ad, and a caching failure when it had not.
        if (AdFormat.VIDEO != adConfig.getAdFormat()) {
            if (isCached) {
                Log.e(TAG, "Play Ad Failed");
                PokktCustomNetworkAdDelegate.onAdClosed(this.context, false, network, adConfig);
            } else {
                Log.e(TAG, "Play Ad Failed");
                PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Invalid request !", network, adConfig, false, false);
            }
            return;
        }

        final Placement placement = getPlacement(adConfig);
        // Same fallback as fetchAd: an unmapped screen name is used as the placement id.
        if (placement.placementId.length() == 0)
            placement.placementId = adConfig.getScreenName();

        try {
            long placementId = Long.parseLong(placement.placementId);
            InMobiInterstitial interstitial = adMap.get(placementId);
            // An ad stays in adMap until it is dismissed, so isReady is checked to avoid showing
            // one the SDK does not report as ready.
            if (interstitial != null && interstitial.isReady()) {
                interstitial.show();
            } else {
                Log.i(TAG, "No interstitial is currently available!!");
                if (isCached) {
                    Log.e(TAG, "Play Ad Failed");
                    PokktCustomNetworkAdDelegate.onAdClosed(this.context, false, network, adConfig);
                } else {
                    Log.e(TAG, "Play Ad Failed");
                    PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Ad Not Available !", network, adConfig, false, false);
                }
            }
        } catch (Throwable e) {
            // Throwable covers both the parse failure and any error thrown by the SDK's show call.
            if (isCached) {
                Log.e(TAG, "Play Ad Failed", e);
                PokktCustomNetworkAdDelegate.onAdClosed(this.context, false, network, adConfig);
            } else {
                Log.e(TAG, "Play Ad Failed", e);
                PokktCustomNetworkAdDelegate.onAdCachingFailed(this.context, "Ad Not Available !", network, adConfig, false, false);
            }
        }
    }

    /*
     * Method to check ad availability and response to onAdAvailabilityStatus
     * callback
     *
     * @see AdNetwork#checkAdAvailable(AdConfig)
     */
    @Override
    public void checkAdAvailable(AdConfig adConfig) {
        // Exactly one availability callback is sent per call. It is true only for a video request
        // whose placement holds a ready ad; every other path, including exceptions, ends with
        // false.
        try {
            if (AdFormat.VIDEO != adConfig.getAdFormat()) {
                PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, false);
                return;
            }

            final Placement placement = getPlacement(adConfig);
            if (placement.placementId.length() == 0)
                placement.placementId = adConfig.getScreenName();

            long placementId = Long.parseLong(placement.placementId);
            InMobiInterstitial interstitial = adMap.get(placementId);

            if (interstitial != null && interstitial.isReady()) {
                Log.d(TAG, "InMobi ad is available and ready !!");
                PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, true);
                return;
            }
        } catch (Throwable e) {
            Log.e(TAG, "Failed to find availability", e);
        }
        PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, false);
    }

    /**
     * The listener is built first so that the catch block can cancel its timer if construction or
     * load fails; the timer starts only after load() returns.
     */
    private void startFetchingAd(AdConfig adConfig, long placementId) {
        InMobiAdListener adListener = null;

        try {
            adListener = new InMobiAdListener(adConfig, placementId);
            InMobiInterstitial interstitial = new InMobiInterstitial(context, placementId, adListener);

            interstitial.load();
            adListener.startTimer();
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
            if (adListener != null)
                adListener.stopTimer();
            // Uses the network field, as the listener's callbacks do.
            PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Caching Failed ", network, adConfig, true, false);
        }
    }

    /**
     * Result of getPlacement; an empty id marks that no mapping was found.
     */
    private class Placement {
        String placementId = "";
        boolean isRewarded = false;
        boolean isNonRewarded = false;
    }

    private class InMobiAdListener implements InMobiInterstitial.InterstitialAdListener {
        /**
         * Placement id under which this listener's ad is stored in adMap.
         */
        private final long placement;
        private Timer timer;
        /**
         * Starts true so that a load callback arriving before startTimer() reports nothing to the
         * delegate; startTimer() clears it, and whichever of the timeout task and the load
         * callbacks reports first sets it again.
         */
        private boolean isTimedOut = true;
        private AdConfig adConfig;

        public InMobiAdListener(AdConfig adConfig, long placement) {
            this.adConfig = adConfig;
            this.placement = placement;
        }

        /**
         * Schedules a one-shot timeout on a daemon timer thread, so the timer does not keep the
         * process alive; duration is the delay in milliseconds passed to Timer.schedule.
         */
        public void startTimer() {
            isTimedOut = false;
            final long duration = PokktManager.getCachingTimeOutDuration(context, network);
            timer = new Timer(true);

            final TimerTask timertask = new TimerTask() {
                @Override
                public void run() {
                    // If a load callback has already reported, the timeout does nothing.
                    if (!claimResult())
                        return;
                    final String reason = "Time Out In Fetching Ad";
                    Log.e(TAG, reason);
                    PokktCustomNetworkAdDelegate.onAdCachingFailed(context, reason, network, adConfig, true, false);
                }
            };
            timer.schedule(timertask, duration);
        }

        /**
         * Atomically checks and sets the flag. It is synchronized because the timeout runs on the
         * timer thread while load callbacks may run on another thread. After startTimer, it
         * returns true to exactly one caller, and only that caller reports a caching result.
         */
        private synchronized boolean claimResult() {
            if (isTimedOut)
                return false;
            isTimedOut = true;
            return true;
        }

        private void stopTimer() {
            if (timer != null)
                timer.cancel();
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial ad) {
            Log.i(TAG, "InMobi onAdDisplayed !");
            PokktCustomNetworkAdDelegate.onAdDisplayed(context, network, adConfig);
        }

        @Override
        public void onAdDismissed(InMobiInterstitial ad) {
            Log.i(TAG, "InMobi onAdDismissed !!");
            PokktCustomNetworkAdDelegate.onAdClosed(
                    context, false, network, adConfig);
            // Removing the ad after it closes makes the next fetchAd for this placement load a new
            // one instead of reporting the used ad as cached.
            adMap.remove(placement);
        }

        @Override
        public void onAdInteraction(InMobiInterstitial ad,
                                    Map<Object, Object> params) {
            Log.i(TAG, "InMobi onAdInteraction !!");
        }

        @Override
        public void onUserLeftApplication(InMobiInterstitial ad) {
            // Leaving the app during the ad is reported as a skipped reward.
            PokktCustomNetworkAdDelegate.onRewardedAdSkipped(context, network, adConfig);
        }

        @Override
        public void onAdRewardActionCompleted(InMobiInterstitial ad,
                                              Map<Object, Object> params) {
            Log.i(TAG, "InMobi onAdRewardActionCompleted !!");
            // Completion is reported before the amount is parsed. A missing or non-numeric coins
            // param leaves amount unchanged, so gratification uses the previous value, e.g. 10 set
            // at init.
            PokktCustomNetworkAdDelegate.onRewardedAdCompleted(context, network, adConfig);
            try {
                amount = Float.parseFloat((String) params.get(CURRENCY_KEY));
            } catch (Exception e) {
                Log.e(TAG, "Could not parse currency", e);
            }
            PokktCustomNetworkAdDelegate.onRewardedAdGratified(context, amount, network, adConfig);
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial ad) {
            Log.i(TAG, "InMobi onAdLoadSucceeded !!");
            // Reports only if it beats the timeout. The ad is stored below either way, so a load
            // that finishes after timing out can still be reported as cached by a later fetchAd.
            if (claimResult()) {
                stopTimer();
                if (adConfig.isRewarded()) {
                    PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network, amount, "0", adConfig);
                } else {
                    PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network, 0f, "0", adConfig);
                }
            }
            adMap.put(placement, ad);
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial ad,
                                   InMobiAdRequestStatus status) {
            Log.i(TAG, "InMobi request status: " + status.getMessage() +
                    "code: " + status.getStatusCode());
            // A failure that arrives after the timeout has already reported is only logged.
            if (claimResult()) {
                stopTimer();
                PokktCustomNetworkAdDelegate.onAdCachingFailed(context, status.getMessage(), network, adConfig, true, false);
            }
        }
    }
}
