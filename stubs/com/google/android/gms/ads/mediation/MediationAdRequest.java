// Stand-in for Google Mobile Ads' mediation request details (no member is read).
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
