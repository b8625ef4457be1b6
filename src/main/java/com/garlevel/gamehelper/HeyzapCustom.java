package com.garlevel.gamehelper;

import android.app.Activity;

import com.braranix.heyzap.HeyzapCustomAdaptor;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.menu.MainMenu;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * The game's interstitial: one HeyzapCustomAdaptor that keeps an ad fetched. displayAd and
 * showVideoAds may be called from any thread; the work is posted to GameActivity.handler. Nothing
 * is shown in a build without ads (AdsConstants.isRemoveAdsBuild).
 */
public class HeyzapCustom {

	private final Activity activity;
	private final HeyzapCustomAdaptor adaptor;
	private volatile boolean loaded;
	private boolean sponsoredAdSet;

	private final MediationInterstitialListener listener = new MediationInterstitialListener() {
		public void onAdLoaded(MediationInterstitialAdapter adapter) {
			loaded = true;
			// the first fetched ad offers the main menu's sponsored-ad tile
			if (!sponsoredAdSet) {
				sponsoredAdSet = true;
				synchronized (MyGameCanvas.getInstance().getObject()) {
					MainMenu.getInstance().setSponseredAd();
				}
			}
		}

		public void onAdFailedToLoad(MediationInterstitialAdapter adapter, int error) {
			loaded = false;
		}

		public void onAdOpened(MediationInterstitialAdapter adapter) {
		}

		public void onAdClosed(MediationInterstitialAdapter adapter) {
			request();
		}

		public void onAdClicked(MediationInterstitialAdapter adapter) {
		}

		public void onAdLeftApplication(MediationInterstitialAdapter adapter) {
		}
	};

	public HeyzapCustom(Activity activity) {
		this.activity = activity;
		adaptor = new HeyzapCustomAdaptor(activity);
		request();
	}

	private void request() {
		if (AdsConstants.isRemoveAdsBuild) {
			return;
		}
		adaptor.requestInterstitialAd(activity, listener, null, null, null);
	}

	public boolean isAdsAvailbale() {
		return loaded;
	}

	/**
	 * Shows the fetched interstitial, or fetches one for next time.
	 */
	public void displayAd() {
		GameActivity.getHandler().post(new Runnable() {
			@Override
			public void run() {
				if (AdsConstants.isRemoveAdsBuild) {
					return;
				}
				if (loaded) {
					loaded = false;
					adaptor.showInterstitial();
				} else {
					request();
				}
			}
		});
	}

	/** Heyzap serves its video ads through the same interstitial. */
	public void showVideoAds() {
		displayAd();
	}
}
