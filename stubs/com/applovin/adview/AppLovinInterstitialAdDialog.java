// Stand-in for AppLovin's interstitial dialog: show reports displayed, then hidden.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private AppLovinAdDisplayListener listener;

	public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
		this.listener = listener;
	}

	public void show() {
		final AppLovinAd ad = new AppLovinAd();
		handler.post(() -> {
			if (listener != null) {
				listener.adDisplayed(ad);
				listener.adHidden(ad);
			}
		});
	}

	/**
	 * This stub only drops the listener, whereas AppLovin's dismiss closes the ad being shown.
	 */
	public void dismiss() {
		listener = null;
	}
}
