// Stand-in for Fyber's virtual currency query; the stand-in server credits one coin per finished video.
package com.fyber.requesters;

import android.os.Handler;
import android.os.Looper;

import com.fyber.currency.VirtualCurrencyResponse;

public class VirtualCurrencyRequester {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	static int coinsSinceLastQuery = 0;
	private final VirtualCurrencyCallback callback;

	private VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
		this.callback = callback;
	}

	public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
		return new VirtualCurrencyRequester(callback);
	}

	public VirtualCurrencyRequester notifyUserOnReward(boolean notify) {
		return this;
	}

	void request() {
		final int delta = coinsSinceLastQuery;
		coinsSinceLastQuery = 0;
		// This stub always succeeds; Fyber can answer with onError or onRequestError instead.
		handler.post(() -> callback.onSuccess(new VirtualCurrencyResponse(delta)));
	}
}
