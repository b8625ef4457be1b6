// Stand-in for Google Mobile Ads' interstitial (the AdMob adapter only keeps it as a type; it never loads one).
package com.google.android.gms.ads;

public class InterstitialAd {
}
