// Stand-in for Tapjoy's TJVideoListener callback interface.
package com.tapjoy;

public interface TJVideoListener {
	void onVideoStart();

	void onVideoError(int statusCode);

	void onVideoComplete();
}
