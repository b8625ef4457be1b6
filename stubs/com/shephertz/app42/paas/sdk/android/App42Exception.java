// Stand-in for App42's App42Exception: a failed request with its HTTP and App42 error codes.
package com.shephertz.app42.paas.sdk.android;

public class App42Exception extends RuntimeException {
	private final int httpErrorCode;
	private final int appErrorCode;

	public App42Exception(String message, int httpErrorCode, int appErrorCode) {
		super(message);
		this.httpErrorCode = httpErrorCode;
		this.appErrorCode = appErrorCode;
	}

	public int getHttpErrorCode() {
		return httpErrorCode;
	}

	public int getAppErrorCode() {
		return appErrorCode;
	}
}
