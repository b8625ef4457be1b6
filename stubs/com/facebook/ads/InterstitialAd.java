// Stand-in for Facebook Audience Network's interstitial (the adapter only keeps it as a type; it never loads one).
package com.facebook.ads;

public class InterstitialAd implements Ad {
}
