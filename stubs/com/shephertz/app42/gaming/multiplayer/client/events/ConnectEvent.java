// Stand-in for AppWarp's ConnectEvent: the result of connect, recover or disconnect.
package com.shephertz.app42.gaming.multiplayer.client.events;

public class ConnectEvent {
	private final byte result;

	public ConnectEvent(byte result) {
		this.result = result;
	}

	public byte getResult() {
		return result;
	}
}
