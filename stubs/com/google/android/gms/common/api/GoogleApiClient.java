// Stand-in for Play services' GoogleApiClient: connected while the player is signed in to Play Games.
package com.google.android.gms.common.api;

public class GoogleApiClient {
	private volatile boolean connected;

	public boolean isConnected() {
		return connected;
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}
}
