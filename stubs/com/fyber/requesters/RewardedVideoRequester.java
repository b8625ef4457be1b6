// Stand-in for Fyber's rewarded video request: fills at once with an intent for the stand-in video activity.
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.Fyber;

public class RewardedVideoRequester {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private final RequestCallback callback;
	private VirtualCurrencyRequester currencyRequester;

	private RewardedVideoRequester(RequestCallback callback) {
		this.callback = callback;
	}

	public static RewardedVideoRequester create(RequestCallback callback) {
		return new RewardedVideoRequester(callback);
	}

	public RewardedVideoRequester withVirtualCurrencyRequester(VirtualCurrencyRequester requester) {
		this.currencyRequester = requester;
		return this;
	}

	public void request(final Context context) {
		// Every request fills here; Fyber answers onAdNotAvailable when it has no video.
		handler.post(() -> {
			if (!Fyber.isStarted()) {
				callback.onRequestError(new RequestError("Fyber SDK not started"));
				return;
			}
			RewardedVideoActivity.currencyRequester = currencyRequester;
			callback.onAdAvailable(new Intent(context, RewardedVideoActivity.class));
		});
	}
}
