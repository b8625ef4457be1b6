/*
 * Connects AppLovin rewarded video to the host SDK's custom-network interface. Init needs an
 * Activity context, the AppLovin classes and custom data, and may read a reward amount. Only video
 * requests are served: fetchAd preloads an incentivized interstitial, and showAd plays it with
 * this object as every playback, display, reward and click listener. Other formats fail.
 * currentRewardedAdScreen ties the single rewarded slot to one screen until a close, decline, load
 * failure, timeout or failed show clears it. A timeout timer works with isTimedOut and
 * isAdAvailableSinceLastCall. A load that arrives after the timeout is remembered, and the next
 * fetch then completes at once.
 */
package com.tellalin.thirdparty;

import android.app.Activity;
import android.content.Context;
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
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @description : Implementation of Custom Network AppLovin.
 * 
 */

@Keep
public class AppLovinNetwork implements AdNetwork, AppLovinAdRewardListener, 
AppLovinAdVideoPlaybackListener, AppLovinAdDisplayListener, AppLovinAdLoadListener, AppLovinAdClickListener
{

	private static final String TAG = AppLovinNetwork.class.getName();
	private Context currentContext = null;
	private Activity launcherActivity = null;
	private boolean isInitialized = false;
	/**
	 * Reward amount reported on caching completion and gratification; taken from custom data at
	 * init and replaced by a verified reward response.
	 */
	private float amount = 0;
	private Network network = null;

	private boolean isTimedOut = false;
	private Timer timer;
	/**
	 * Set when a load succeeds after the timeout fired; the next video fetch uses it up and
	 * completes without preloading.
	 */
	private boolean isAdAvailableSinceLastCall = false;
	private AppLovinIncentivizedInterstitial incentivizedInterstitial;
	private AppLovinInterstitialAdDialog adDialog;
	private AdConfig rewardedAdConfig;
	private AdConfig nonRewardedAdConfig;
	/**
	 * Screen that owns the rewarded slot, with empty meaning free. Example: fetch "home", then
	 * fetch "level" before a close, and the second fetch fails with "Cache Ad Failed !"; "Home"
	 * would match, since the comparison ignores case.
	 */
	private String currentRewardedAdScreen = "";
	private String currentNonRewardedAdScreen ="";

	@Override
	public void initNetwork(Context context, PokktConfig PokktConfig, Network network)
			throws Exception {

		Log.i(TAG, "AppLovin init network called!!");

		// Class-wide lock; after a successful init, later calls only log.
		synchronized (AppLovinNetwork.class) {

			if (this.isInitialized) {
				Log.i(TAG, "AppLovin init network already initialized!!");
			} else {



				// Every failure below throws before isInitialized is set, so init can be retried.
				if (!(context instanceof Activity)) {
					throw new Exception(
							"AppLovin Init Configurations Error!. AppLovin Needs Activity context");
				}

				if (!sdkEnabled()) {
					throw new Exception("AppLovin Init Error!");
				}
				AppLovinSdkSettings settings = new AppLovinSdkSettings();
				settings.setVerboseLogging(Logger.getShouldLog());

				// Assigned before the null check on network, so a failed init can still leave
				// these fields set.
				this.currentContext = context;
				this.network = network;
				this.launcherActivity = (Activity) context;

				if (network == null
						|| (network.getCustomData() == null)) {
					throw new Exception("AppLovin Init Configurations Error!");
				}


				if (network.getCustomData().containsKey("amount")) {
					try {
						// Example: "2.5" gives 2.5f; text that cannot be parsed is logged and the
						// amount stays at its earlier value, which starts at 0.
						this.amount = Float.parseFloat((String) network
								.getCustomData().get("amount"));
					} catch (Exception e) {
						Log.e(TAG, "Could not parse amount", e);
					}
				}
				try {
					// Any Throwable from SDK setup becomes a checked Exception, so isInitialized
					// stays false.
					AppLovinSdk.getInstance(settings, context);
					AppLovinSdk.initializeSdk(context);
					Log.i(TAG, "AppLovin init network initialized !!");
				} catch (Throwable t) {
					throw new Exception("AppLovin SDK Init Error!");
				}
				this.isInitialized = true;

			}

		}

	}


	private boolean sdkEnabled() {

		boolean sdkEnabled = false;
		try {
			Class.forName("com.applovin.sdk.AppLovinSdk");

			Class.forName("com.applovin.adview.AppLovinIncentivizedInterstitial");


			Class.forName("com.applovin.sdk.AppLovinAd");
			sdkEnabled = true;
		} catch (Throwable t) {
			Log.e(TAG, "AppLovin SDK not found");
		}

		return sdkEnabled;
	}

	/**
	 * Synchronized on the instance, like showAd, so fetch and show do not interleave for one
	 * instance. Of the SDK callbacks below, only the load callbacks are synchronized.
	 */
	@Override
	public synchronized void fetchAd(Network network, AdConfig adConfig,
			Context context) throws Exception {

		Log.i(TAG, "Cache Ad called!!");

		// A non-Activity context fails at once; an Activity is kept for the show that follows.
		if (context instanceof Activity) {
			this.launcherActivity = (Activity) context;

			if (AdFormat.VIDEO != adConfig.getAdFormat()) {

				PokktCustomNetworkAdDelegate.onAdCachingFailed(
						this.currentContext, "Invalid Request !", network,
						adConfig, true, false);
			} else if (AdFormat.VIDEO == adConfig.getAdFormat()) {

				// A slot owned by another screen is rejected without changing any state.
				if (this.currentRewardedAdScreen.length() != 0
						&& !this.currentRewardedAdScreen.equalsIgnoreCase(adConfig
								.getScreenName())) {
					PokktCustomNetworkAdDelegate.onAdCachingFailed(context,
							"Cache Ad Failed !", network, adConfig, true,
							false);
				} else {

					this.rewardedAdConfig = adConfig;
					this.currentRewardedAdScreen = adConfig.getScreenName();
					// Ad caching for rewarded inter

					if (this.isAdAvailableSinceLastCall) {
						// Cleared before reporting, so one late load completes only one fetch.
						this.isAdAvailableSinceLastCall = false;

						Log.i(TAG,
								"Video is cached since last call !!");

						PokktCustomNetworkAdDelegate.onAdCachingCompleted(
								context, network, this.amount, "0",
								this.rewardedAdConfig);
					} else {

						try {
							// Reused across fetches until failedToReceiveAd drops it, after which
							// a fresh one is created.
							if (this.incentivizedInterstitial == null) {
								Log.i(TAG,"Creating incentivized interstitial !!");
								this.incentivizedInterstitial = AppLovinIncentivizedInterstitial
										.create(context);

							}

							// This object is the load listener. Load callbacks synchronize on this
							// instance, so a callback from another thread waits until fetchAd
							// returns and sees the timer that was started just after this call.
							this.incentivizedInterstitial.preload(this);

							// Start timer when ad caching starts
							startTimer();
						} catch (Throwable t) {

							// On any error, the pending timer is cancelled, the slot is freed and
							// caching failure is reported.
							if (this.timer != null) {
								this.timer.cancel();
							}

							this.isAdAvailableSinceLastCall = false;

							Log.e(TAG, t.getMessage(), t);
							this.currentRewardedAdScreen = "";
							PokktCustomNetworkAdDelegate.onAdCachingFailed(
									context, "Ad Caching Failed", network,
									this.rewardedAdConfig, true, false);
						}

					}
				}
			} else {
				if (this.currentNonRewardedAdScreen.length() != 0 &&
						!this.currentNonRewardedAdScreen.equalsIgnoreCase(adConfig.getScreenName())) {
					PokktCustomNetworkAdDelegate.onAdCachingFailed(context,"Ad Caching Failed !", network, adConfig, true, false);
				} else {
					this.nonRewardedAdConfig = adConfig;
					// Ad caching for non rewarded
					if (AppLovinInterstitialAd.isAdReadyToDisplay(this.launcherActivity)) {
						this.currentNonRewardedAdScreen = adConfig.getScreenName();
						PokktCustomNetworkAdDelegate.onAdCachingCompleted(
								context, network, 0, "0",
								this.nonRewardedAdConfig);
					} else {
						PokktCustomNetworkAdDelegate.onAdCachingFailed(context,"Ad Caching Failed", network, this.nonRewardedAdConfig ,true, false);	 
					}
				}
			}
		} else {
			PokktCustomNetworkAdDelegate
			.onAdCachingFailed(context,
					"Activity Not Available. Ad Caching Failed",
					network, adConfig, true, false);
		}
	}

	/**
	 * Replaces any earlier timer. Each task holds its own Timer and checks under the instance lock
	 * that it is still the current one. So a task whose timer was replaced, or cleared by
	 * adReceived, returns without reporting.
	 */
	private void startTimer() {



		this.isTimedOut = false;
		long duration = PokktManager.getCachingTimeOutDuration(this.currentContext, this.network);

		// Set up timers
		if (this.timer != null) {
			this.timer.cancel();
		}
		final Timer currentTimer = new Timer(true);
		this.timer = currentTimer;
		TimerTask timertask = new TimerTask() {

			@Override
			public void run() {
				synchronized (AppLovinNetwork.this) {
					// Cancelling its own timer ends that timer's background thread after this
					// single run.
					currentTimer.cancel();
					if (AppLovinNetwork.this.timer != currentTimer) {
						return;
					}
					AppLovinNetwork.this.timer = null;
					AppLovinNetwork.this.isAdAvailableSinceLastCall = false;
					// After this, a late adReceived only records availability, and a late failure
					// is not reported a second time.
					AppLovinNetwork.this.isTimedOut = true;
					String errorStr = "Time Out In Fetching Video";
					Log.e(TAG, errorStr);
					AppLovinNetwork.this.currentRewardedAdScreen = "";
					PokktCustomNetworkAdDelegate
					.onAdCachingFailed(
							AppLovinNetwork.this.currentContext,
							errorStr,
							AppLovinNetwork.this.network,
							AppLovinNetwork.this.rewardedAdConfig,
							true,
							false);
				}
			}
		};

		this.timer.schedule(timertask, duration);

	}

	@Override
	public synchronized void showAd(Network network, AdConfig adConfig,
			boolean isCached, Context context) {

		Log.i(TAG, "AppLovin play Ad called!!");
		if (context instanceof Activity) {
			this.launcherActivity = (Activity) context;

			if (AdFormat.VIDEO != adConfig.getAdFormat()) {

				// Non-video formats are reported as closed when cached and as a caching failure
				// otherwise.
				if (isCached) {
					Log.e(TAG, "Play Ad Failed");
					PokktCustomNetworkAdDelegate
					.onAdClosed(this.currentContext, false, network,adConfig);
				} else {
					Log.e(TAG, "Play Ad Failed");
					PokktCustomNetworkAdDelegate.onAdCachingFailed(
							this.currentContext, "Invalid request !", network,
							adConfig, false, false);
				}
			} else if(AdFormat.VIDEO == adConfig.getAdFormat()) {

				if (this.currentRewardedAdScreen.length() != 0
						&& !this.currentRewardedAdScreen.equalsIgnoreCase(adConfig.getScreenName())) {

					Log.i(TAG, "Wrong Info Passed After caching !");

					// requestFailed also frees the rewarded slot, so after a mismatched show the
					// next fetch for any screen is accepted.
					requestFailed("Ad Not Available !", adConfig,
							isCached);
				} else {
					this.rewardedAdConfig = adConfig;
					// Show ad for rewarded if it's ready
					try {
						if (this.incentivizedInterstitial != null
								&& this.incentivizedInterstitial
								.isAdReadyToDisplay()) {
							// This instance receives the reward, playback, display and click
							// callbacks for the show.
							this.incentivizedInterstitial.show(this.launcherActivity,this,this,this,this);
						} else {
							Log.i(TAG,"No rewarded ad is currently available!!");
							requestFailed("Ad Not Available !", adConfig,
									isCached);
						}

					} catch (Throwable t) {

						requestFailed("Ad Not Available !", adConfig,
								isCached);
					}
				}
			} else {
				if (this.currentNonRewardedAdScreen.length() != 0
						&& !this.currentNonRewardedAdScreen.equalsIgnoreCase(adConfig.getScreenName())) {
					requestFailed("Ad Not Available !", adConfig, isCached);
				} else {
					this.nonRewardedAdConfig = adConfig;
					// Show ad for non rewarded if it's ready
					try {
						if (AppLovinInterstitialAd.isAdReadyToDisplay(this.launcherActivity)) {

							this.adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this.currentContext), this.launcherActivity);

							this.adDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
								@Override
								public void adDisplayed(AppLovinAd ad) {
									Log.i(TAG,"AppLovin interstitial Displayed !!");
									PokktCustomNetworkAdDelegate.onAdDisplayed(AppLovinNetwork.this.currentContext, network, AppLovinNetwork.this.nonRewardedAdConfig);
								}

								@Override
								public void adHidden(AppLovinAd ad) {
									Log.i(TAG,"AppLovin interstitial Closed !!");
									PokktCustomNetworkAdDelegate.onAdClosed(AppLovinNetwork.this.currentContext, false, network, AppLovinNetwork.this.nonRewardedAdConfig);
									AppLovinNetwork.this.currentNonRewardedAdScreen = "";
									AppLovinNetwork.this.adDialog.dismiss();
									AppLovinNetwork.this.adDialog = null;
								}
							});
							this.adDialog.show();
						} else {
							requestFailed("Ad Not Available !", adConfig, isCached);
						}
					}catch (Throwable t) {
						requestFailed("Ad Not Available !", adConfig,
								isCached);
					}
				}  
			}
		} else {
			requestFailed("Activity Not Available ! Play ad Failed",adConfig, isCached);
		}
	}

	/**
	 * Frees the slot for the request's format before reporting, so a failed show never leaves a
	 * screen holding the slot.
	 */
	private void requestFailed(String message, AdConfig adConfig,
			boolean isCached) {
		if (adConfig.getAdFormat() == AdFormat.VIDEO) {
			this.currentRewardedAdScreen = "";
		} else {
			this.currentNonRewardedAdScreen = "";
		}
		if (isCached) {
			PokktCustomNetworkAdDelegate.onAdClosed(this.currentContext, false,
					this.network, adConfig);
		} else {
			PokktCustomNetworkAdDelegate.onAdCachingFailed(
					this.currentContext, message, this.network, adConfig, false, false);
		}
	}

	@Override
	public void checkAdAvailable(AdConfig adConfig) {
		// Only a rewarded video cached for the same screen is reported as available.
		try {
			// Non-video formats are always reported as unavailable.
			if (AdFormat.VIDEO != adConfig.getAdFormat()) {
				PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(this.currentContext,this.network, adConfig, false);
				return;
			} else if(AdFormat.VIDEO == adConfig.getAdFormat()){
				// Video Ads
				if (!this.currentRewardedAdScreen.equalsIgnoreCase(adConfig.getScreenName()) || this.incentivizedInterstitial == null
						|| !this.incentivizedInterstitial.isAdReadyToDisplay()) {
				} else {
					PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(this.currentContext,this.network, adConfig, true);
					return;
				}
			}else {
				// Normal ads
				if (this.currentNonRewardedAdScreen.length() != 0 &&
						!this.currentNonRewardedAdScreen.equalsIgnoreCase(adConfig.getScreenName())) {
				} else {
					if (AppLovinInterstitialAd.isAdReadyToDisplay(this.launcherActivity)) {
						this.currentNonRewardedAdScreen = adConfig.getScreenName();
						PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(this.currentContext,this.network, adConfig, true);
						return;
					}
				}
			}
		} catch (Throwable t) {
			Log.e(TAG, "Failed to find availability", t);
		}
		// Reached for a screen mismatch, a missing or unready interstitial, or an exception.
		PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(this.currentContext,this.network, adConfig, false);
	}

	@Override
	public void adClicked(AppLovinAd ad) {
		Log.i(TAG, "AppLovin adClicked!");
	}

	@Override
	public void adDisplayed(AppLovinAd ad) {
		Log.i(TAG, "AppLovin adDisplayed !!");
	}

	@Override
	public void adHidden(AppLovinAd ad) {
		Log.i(TAG, "AppLovin adHidden !!");
		// The close is reported against the last rewarded config, and the slot is freed for the
		// next fetch.
		PokktCustomNetworkAdDelegate.onAdClosed(this.currentContext, false, this.network, this.rewardedAdConfig);
		this.currentRewardedAdScreen = "";
	}

	@Override
	public synchronized void adReceived(AppLovinAd ad) {

		Log.i(TAG, "AppLovin adReceived !!");

		// Within the timeout this reports completion and drops the timer; after a timeout it only
		// sets the flag that the next fetch uses up.
		if (!this.isTimedOut) {
			this.isAdAvailableSinceLastCall = false;
			PokktCustomNetworkAdDelegate.onAdCachingCompleted(this.currentContext,this.network,this.amount,"0",this.rewardedAdConfig);
			
			if (this.timer != null) {
				this.timer.cancel();
				this.timer = null;
			}

		} else {
			this.isAdAvailableSinceLastCall = true;
		}

	}

	@Override
	public synchronized void failedToReceiveAd(int errorCode) {


		Log.i(TAG, "AppLovin failedToReceiveAd !" + errorCode);

		String errorMessage;
		// Known codes map to readable messages, and any other code becomes "Unspecified Error !".
		switch (errorCode) {
		case 204:
			errorMessage = "No Campaigns from Applovin.";
			break;
		case -102:
			errorMessage = "Network conditions prevented the SDK from receiving an ad.";
			break;
		case -400:
			errorMessage = "Unknown server-side error.";
			break;
		case -600:
			errorMessage = "User exited out of the video.";
			break;
		case -300:
			errorMessage = "Requested for a rewarded video before one was available.";
			break;
		case -6:
			errorMessage = "Failure to render an ad on screen.";
			break;
		case -500:
			errorMessage = "Reward validation requested timed out.";
			break;
		case -200:
		case -201:
		case -202:
			errorMessage = "Attempt to cache a resource to the filesystem failed.";
			break;
		default:
			errorMessage = "Unspecified Error !";
			break;
		}
		Log.i(TAG, "Could not show ad from AppLovin for reason: " + errorMessage);

		// Reports only while the timeout has not fired, because the timer task has already
		// reported failure otherwise.
		if (!this.isTimedOut) {
			this.isAdAvailableSinceLastCall = false;
			PokktCustomNetworkAdDelegate.onAdCachingFailed(this.currentContext, errorMessage, this.network,this.rewardedAdConfig, true, false);
			if (this.timer != null) {
				this.timer.cancel();
				this.timer = null;
			}
		}
		// Whether or not the request timed out, the interstitial is dropped and the slot is freed,
		// so the next fetch creates a fresh preload.
		this.incentivizedInterstitial = null;
		this.currentRewardedAdScreen = "";
	}
	@Override
	public void userRewardVerified(AppLovinAd ad, Map response) {

		Log.i(TAG, "AppLovin userRewardVerified !!");
		try {

			// A verified amount replaces the stored one for this and later reports; if parsing
			// fails, the earlier amount is reported.
			if (response.containsKey("amount")) {

				this.amount = Float.parseFloat((String) response.get("amount"));
			}
		} catch (Exception e) {
			Log.e(TAG, "Failed to parse amount", e);
		}
		PokktCustomNetworkAdDelegate.onRewardedAdGratified(this.currentContext,this.amount,this.network,this.rewardedAdConfig);
	}
	@Override
	public void userOverQuota(AppLovinAd ad, Map response) {
		Log.i(TAG, "AppLovin userOverQuota!!");
	}

	@Override
	public void userRewardRejected(AppLovinAd ad, Map response) {
		Log.i(TAG, "userRewardRejected!!");
	}

	@Override
	public void validationRequestFailed(AppLovinAd ad, int responseCode) {
		Log.i(TAG, "validationRequestFailed!!");
	}

	@Override
	public void userDeclinedToViewAd(AppLovinAd ad) {
		Log.i(TAG, "userDeclinedToViewAd!!");
		// A declined view is reported as a closed ad and frees the slot.
		PokktCustomNetworkAdDelegate.onAdClosed(this.currentContext, false, this.network, this.rewardedAdConfig);
		this.currentRewardedAdScreen = "";
	}

	@Override
	public void videoPlaybackBegan(AppLovinAd ad) {
		Log.i(TAG, "AppLovin videoPlaybackBegan !");
		PokktCustomNetworkAdDelegate.onAdDisplayed(this.currentContext,this.network, this.rewardedAdConfig);
	}


	@Override
	public void videoPlaybackEnded(AppLovinAd ad, double percentViewed,
			boolean isFullyWatched) {

		Log.i(TAG, "AppLovin videoPlaybackEnded!! PercentageViewed :" +  percentViewed + " fullywatched: " + isFullyWatched);
		// Only isFullyWatched decides between skipped and completed; percentViewed is just logged.
		if (!isFullyWatched) {
			PokktCustomNetworkAdDelegate.onRewardedAdSkipped(this.currentContext,this.network, this.rewardedAdConfig);
		} else {
			PokktCustomNetworkAdDelegate.onRewardedAdCompleted(this.currentContext,this.network, this.rewardedAdConfig);
		}
	}
}
