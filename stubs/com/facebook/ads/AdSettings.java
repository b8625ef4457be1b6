// Stand-in for Facebook Audience Network's settings (present so the adapter's SDK probe finds it).
package com.facebook.ads;

public class AdSettings {
}
