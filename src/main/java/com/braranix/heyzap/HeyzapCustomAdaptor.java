/*
 * Connects an interstitial ad network SDK to the Google mobile ads mediation interface. The
 * constructor starts the SDK with the given activity. requestInterstitialAd keeps the listener and
 * registers a status listener that turns show, hide, available and fetch-failure events into
 * mediation callbacks, then fetches an ad. showInterstitial displays the fetched ad on the
 * activity stored at construction. The pause, resume and destroy hooks do nothing.
 */
package com.braranix.heyzap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;

public class HeyzapCustomAdaptor implements MediationInterstitialAdapter {

	private MediationInterstitialListener mediationInterstitialListener;
	Activity activity;
	public HeyzapCustomAdaptor(Activity activity) {
		this.activity = activity;
		HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID",activity);
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void requestInterstitialAd(Context context, final MediationInterstitialListener mediationInterstitialListener, Bundle serverParameters, MediationAdRequest mediationAdRequest, Bundle mediationExtras) {
		this.mediationInterstitialListener = mediationInterstitialListener;
		// When the network is not initialized, no fetch runs and the listener is told the request
		// failed.
		if (HeyzapAds.isNetworkInitialized("")) {
				// The status listener is set before fetch() so that onAvailable or
				// onFailedToFetch, fired by that fetch, reaches the mediation listener. The
				// callbacks capture the final parameter rather than the field.
				InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
					@Override
					public void onShow(String tag) {
						mediationInterstitialListener.onAdOpened(HeyzapCustomAdaptor.this);
					}

					@Override
					public void onClick(String tag) {
					}

					@Override
					public void onHide(String tag) {
						mediationInterstitialListener.onAdClosed(HeyzapCustomAdaptor.this);
					}

					@Override
					public void onFailedToShow(String tag) {
					}

					@Override
					public void onAvailable(String tag) {
						mediationInterstitialListener.onAdLoaded(HeyzapCustomAdaptor.this);
					}

					@Override
					public void onFailedToFetch(String tag) {
						mediationInterstitialListener.onAdFailedToLoad(HeyzapCustomAdaptor.this, 3);
					}

					@Override
					public void onAudioStarted() {
					}

					@Override
					public void onAudioFinished() {
					}
				});
				InterstitialAd.fetch();
		} else {
			mediationInterstitialListener.onAdFailedToLoad(HeyzapCustomAdaptor.this, AdRequest.ERROR_CODE_INTERNAL_ERROR);
		}

	}

	@Override
	public void showInterstitial() {
		// This uses the activity passed to the constructor, not the Context given to
		// requestInterstitialAd.
		InterstitialAd.display(activity);
	}
}
