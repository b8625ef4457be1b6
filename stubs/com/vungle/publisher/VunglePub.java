// Stand-in for the Vungle SDK: an ad is playable once initialised; a played ad is watched to the end.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class VunglePub {
	private static final int VIDEO_MILLIS = 15000;
	private static final VunglePub instance = new VunglePub();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Set<EventListener> listeners = new LinkedHashSet<EventListener>();
	private boolean initialized;
	private boolean playing;

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId) {
		initialized = true;
		handler.post(() -> {
			for (EventListener l : listeners()) {
				l.onAdPlayableChanged(true);
			}
		});
	}

	public void addEventListeners(EventListener listener) {
		listeners.add(listener);
	}

	public void removeEventListeners(EventListener listener) {
		listeners.remove(listener);
	}

	private EventListener[] listeners() {
		return listeners.toArray(new EventListener[0]);
	}

	public void onResume() {
	}

	public void onPause() {
	}

	/**
	 * Ignores its AdConfig and reports a complete 15-second view at once, unlike the Vungle SDK,
	 * which first shows the ad to the user.
	 */
	public void playAd(AdConfig config) {
		if (!initialized || playing) {
			final String reason = playing ? "An ad is already playing" : "Vungle not initialised";
			handler.post(() -> {
				for (EventListener l : listeners()) {
					l.onAdUnavailable(reason);
				}
			});
			return;
		}
		playing = true;
		handler.post(() -> {
			for (EventListener l : listeners()) {
				l.onAdStart();
				l.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
			}
			playing = false;
			for (EventListener l : listeners()) {
				l.onAdEnd(true, false);
				l.onAdPlayableChanged(true);
			}
		});
	}
}
