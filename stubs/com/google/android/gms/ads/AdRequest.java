// Stand-in for Google Mobile Ads' ad request: the AdMob adapter's SDK probe finds it, and the Heyzap adapter reports its error code.
package com.google.android.gms.ads;

public class AdRequest {
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
}
