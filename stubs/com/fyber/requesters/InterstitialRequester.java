// Stand-in for Fyber's interstitial request: fills at once with an intent for the stand-in ad activity.
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.Fyber;

public class InterstitialRequester {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private final RequestCallback callback;

	private InterstitialRequester(RequestCallback callback) {
		this.callback = callback;
	}

	public static InterstitialRequester create(RequestCallback callback) {
		return new InterstitialRequester(callback);
	}

	public void request(final Context context) {
		// Every request fills here; Fyber calls onAdNotAvailable when it has no ad.
		handler.post(() -> {
			if (!Fyber.isStarted()) {
				callback.onRequestError(new RequestError("Fyber SDK not started"));
				return;
			}
			RewardedVideoActivity.currencyRequester = null;
			callback.onAdAvailable(new Intent(context, RewardedVideoActivity.class));
		});
	}
}
