// Stand-in for a Tapjoy placement (video or offer wall): content is ready at once; showing it plays through and earns currency.
package com.tapjoy;

import android.content.Context;

public class TJPlacement {
	/** Currency earned per shown content (the stand-in has no dashboard setting). */
	private static final int REWARD = 1;
	private final String name;
	private final TJPlacementListener listener;
	private boolean contentReady;

	public TJPlacement(Context context, String name, TJPlacementListener listener) {
		this.name = name;
		this.listener = listener;
	}

	public void requestContent() {
		Tapjoy.handler.post(() -> {
			if (!Tapjoy.isConnected()) {
				listener.onRequestFailure(this, new TJError("Tapjoy not connected: " + name));
				return;
			}
			contentReady = true;
			listener.onRequestSuccess(this);
			listener.onContentReady(this);
		});
	}

	public boolean isContentAvailable() {
		return contentReady;
	}

	public boolean isContentReady() {
		return contentReady;
	}

	public void showContent() {
		if (!contentReady) {
			return;
		}
		contentReady = false;
		Tapjoy.handler.post(() -> {
			listener.onContentShow(this);
			TJVideoListener video = Tapjoy.videoListener;
			if (video != null) {
				video.onVideoStart();
				video.onVideoComplete();
			}
			Tapjoy.earn(REWARD);
			listener.onContentDismiss(this);
		});
	}
}
