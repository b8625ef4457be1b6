// Stand-in for Google Mobile Ads' ad request (present so the AdMob adapter's SDK probe finds it).
package com.google.android.gms.ads;

public class AdRequest {
}
