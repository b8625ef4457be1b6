// Stand-in for Tapjoy's in-content action request (never raised by the stand-in).
package com.tapjoy;

public interface TJActionRequest {
}
