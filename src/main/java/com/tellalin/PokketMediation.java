package com.tellalin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktManager;
import com.app.pokktsdk.delegates.PokktAdDelegate;
import com.app.pokktsdk.enums.AdFormat;
import com.braranix.sachinsagalite.ShopConstants;

import java.util.HashSet;
import java.util.Set;

/**
 * Rewarded video for the result screen's free-video button and the store's "Free Coins" tile, over
 * the Pokkt mediation. One video is kept cached per screen; isAdAvailable is true while any is. A
 * watched video credits VIDEO_REWARD_COINS (the amount the store tile shows) and the next one is
 * cached. cacheAds may be called from any thread; everything else runs on the main thread.
 */
public class PokketMediation implements PokktAdDelegate {

	public static volatile boolean isAdAvailable = false;
	public static String screenName_Result = "ResultScreen";
	public static String screenName_IAP = "StoreScreen";

	/** Store.PACK_COIN[3], the coins shown on the video tile. */
	private static final int VIDEO_REWARD_COINS = 500;

	private final Activity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Set<String> cachedScreens = new HashSet<String>();
	private boolean started = false;

	public PokketMediation(Activity activity) {
		this.activity = activity;
	}

	public void cacheAds() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					started = true;
					String userId = Settings.Secure.getString(activity.getContentResolver(),
							Settings.Secure.ANDROID_ID);
					PokktManager.init(activity, new PokktConfig(userId == null ? "" : userId),
							PokketMediation.this);
				}
				PokktManager.cacheAd(setScreenName(screenName_Result));
				PokktManager.cacheAd(setScreenName(screenName_IAP));
			}
		});
	}

	public AdConfig setScreenName(String screenName) {
		return new AdConfig(screenName, AdFormat.VIDEO, true);
	}

	public void showAd(boolean isAdAvailable, AdConfig adConfig) {
		if (isAdAvailable && started) {
			// The flag covers both screens: when this screen has no video, the other screen's one plays.
			if (!cachedScreens.contains(adConfig.getScreenName()) && !cachedScreens.isEmpty()) {
				adConfig = setScreenName(cachedScreens.iterator().next());
			}
			PokktManager.showAd(adConfig);
		}
	}

	@Override
	public void adCachingResult(AdConfig adConfig, boolean available) {
		if (available) {
			cachedScreens.add(adConfig.getScreenName());
		} else {
			cachedScreens.remove(adConfig.getScreenName());
		}
		isAdAvailable = !cachedScreens.isEmpty();
	}

	@Override
	public void adGratified(AdConfig adConfig, float reward) {
		ShopConstants.addCoins(VIDEO_REWARD_COINS);
	}

	@Override
	public void adClosed(AdConfig adConfig) {
		cachedScreens.remove(adConfig.getScreenName());
		isAdAvailable = !cachedScreens.isEmpty();
		cacheAds();
	}
}
