// Stand-in for Tapjoy's TJConnectListener callback interface.
package com.tapjoy;

public interface TJConnectListener {
	void onConnectSuccess();

	void onConnectFailure();
}
