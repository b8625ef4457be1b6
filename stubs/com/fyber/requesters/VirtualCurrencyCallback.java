// Stand-in for Fyber's virtual currency callback.
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback {
	void onRequestError(RequestError requestError);

	void onError(VirtualCurrencyErrorResponse errorResponse);

	void onSuccess(VirtualCurrencyResponse response);
}
