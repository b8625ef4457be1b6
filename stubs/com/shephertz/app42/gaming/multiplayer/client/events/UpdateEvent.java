// Stand-in for AppWarp's UpdateEvent: one peer update as sent.
package com.shephertz.app42.gaming.multiplayer.client.events;

public class UpdateEvent {
	private final byte[] update;
	private final boolean udp;

	public UpdateEvent(byte[] update, boolean udp) {
		this.update = update;
		this.udp = udp;
	}

	public byte[] getUpdate() {
		return update;
	}

	public boolean isUDP() {
		return udp;
	}
}
