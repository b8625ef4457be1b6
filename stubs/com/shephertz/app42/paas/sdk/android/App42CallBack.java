// Stand-in for App42's App42CallBack: the answer to one request, given on the App42 worker thread.
package com.shephertz.app42.paas.sdk.android;

public interface App42CallBack {
	void onSuccess(Object response);

	void onException(Exception ex);
}
