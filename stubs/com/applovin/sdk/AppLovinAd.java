// Stand-in for AppLovin's loaded ad (one ad object per preload).
package com.applovin.sdk;

public class AppLovinAd {
}
