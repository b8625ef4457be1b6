// Stand-in for Fyber's video player activity: the video "plays" to the end at once and the currency query follows.
package com.fyber.requesters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RewardedVideoActivity extends Activity {
	static VirtualCurrencyRequester currencyRequester;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("ENGAGEMENT_STATUS", "CLOSE_FINISHED"));
		VirtualCurrencyRequester requester = currencyRequester;
		currencyRequester = null;
		if (requester != null) {
			VirtualCurrencyRequester.coinsSinceLastQuery++;
			requester.request();
		}
		finish();
	}
}
