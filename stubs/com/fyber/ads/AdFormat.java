// Stand-in for Fyber's ad format enum (the stand-in always has an ad, so it reports no format as missing).
package com.fyber.ads;

public enum AdFormat {
}
