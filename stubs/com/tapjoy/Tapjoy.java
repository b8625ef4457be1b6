// Stand-in for the Tapjoy SDK: connect succeeds; earned currency is kept as a balance that can be queried.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
	static final String CURRENCY = "Coins";
	static final Handler handler = new Handler(Looper.getMainLooper());
	private static boolean connected;
	private static int balance;
	static TJEarnedCurrencyListener earnedCurrencyListener;
	static TJVideoListener videoListener;

	public static void setDebugEnabled(boolean enable) {
	}

	/**
	 * Ignores the key and flags and always reports success, unlike Tapjoy, which contacts its
	 * servers and may call onConnectFailure.
	 */
	public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags,
			final TJConnectListener listener) {
		connected = true;
		handler.post(listener::onConnectSuccess);
	}

	public static boolean isConnected() {
		return connected;
	}

	public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
		earnedCurrencyListener = listener;
	}

	public static void setVideoListener(TJVideoListener listener) {
		videoListener = listener;
	}

	public static void onActivityStart(Activity activity) {
	}

	public static void onActivityStop(Activity activity) {
	}

	public static void getCurrencyBalance(final TJGetCurrencyBalanceListener listener) {
		final int current = balance;
		handler.post(() -> listener.onGetCurrencyBalanceResponse(CURRENCY, current));
	}

	static void earn(int amount) {
		balance += amount;
		if (earnedCurrencyListener != null) {
			earnedCurrencyListener.onEarnedCurrency(CURRENCY, amount);
		}
	}
}
