// Stand-in for the Pokkt mediation SDK: caches and shows rewarded videos through a waterfall of the custom networks.
package com.app.pokktsdk;

import android.app.Activity;
import android.content.Context;

import com.app.pokktsdk.delegates.PokktAdDelegate;
import com.app.pokktsdk.model.Network;
import com.app.pokktsdk.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NETWORKS stands in for the mediation setup the Pokkt server sends: network name, adapter class and the
 * custom data each adapter reads (placeholder ids). Setting: the system property pokkt.networks, a comma
 * list of network names, picks the networks and their order (default: the whole table). init, cacheAd
 * and showAd run on the main thread; the network callbacks come back there too
 * (PokktCustomNetworkAdDelegate). Per screen, cacheAd asks each network in turn until one caches.
 */
public final class PokktManager {
	private static final long CACHING_TIMEOUT_MS = 30000;
	private static final String PKG = "com.tellalin.thirdparty.";
	private static final String SCREENS = "{\"ResultScreen\":{\"network_screen\":\"1001\",\"incent\":1},"
			+ "\"StoreScreen\":{\"network_screen\":\"1002\",\"incent\":1}}";
	private static final Network[] NETWORKS = {
			net("AdMob", "AdMobNetwork"),
			net("Facebook", "FacebookNetwork"),
			net("AppLovin", "AppLovinNetwork", "amount", "0"),
			net("Chartboost", "ChartboostNetwork", "appId", "YOUR_CHARTBOOST_APP_ID", "appSignature",
					"YOUR_CHARTBOOST_APP_SIGNATURE", "vc", "0"),
			net("UnityAds", "Unity3DAdNetwork", "gameId", "YOUR_UNITY_GAME_ID", "rewardAmount", "0"),
			net("Vungle", "VungleNetwork", "appId", "YOUR_VUNGLE_APP_ID"),
			net("Supersonic", "SupersonicNetwork", "appKey", "YOUR_SUPERSONIC_APP_KEY", "rewardAmount", "0"),
			net("Tapjoy", "TapJoyNetwork", "sdkKey", "YOUR_TAPJOY_SDK_KEY", "rewardAmount", "0"),
			net("InMobi", "InMobiNetwork", "AccountId", "YOUR_INMOBI_ACCOUNT_ID", "coins", "0",
					"screens_mapping_data", SCREENS),
			net("Fyber", "FyberNetwork", "AppKey", "YOUR_FYBER_APP_ID", "security_token", "YOUR_FYBER_TOKEN",
					"amount", "0") };

	private static final int CACHING = 1, CACHED = 2, SHOWING = 3;

	private static class Slot {
		AdConfig config;
		int index;
		int state = CACHING;
	}

	private static final List<Network> waterfall = new ArrayList<Network>();
	private static final Map<String, Slot> slots = new HashMap<String, Slot>();
	private static Activity activity;
	private static PokktAdDelegate delegate;

	private static Network net(String name, String adapter, String... keyValues) {
		HashMap<String, Object> data = new HashMap<String, Object>();
		for (int i = 0; i < keyValues.length; i += 2) {
			data.put(keyValues[i], keyValues[i + 1]);
		}
		return new Network(name, PKG + adapter, data);
	}

	public static long getCachingTimeOutDuration(Context context, Network network) {
		return CACHING_TIMEOUT_MS;
	}

	/** Starts every chosen network whose adapter initialises; a network whose init throws is left out. */
	public static void init(Activity launcher, PokktConfig config, PokktAdDelegate adDelegate) {
		activity = launcher;
		delegate = adDelegate;
		waterfall.clear();
		slots.clear();
		String chosen = System.getProperty("pokkt.networks");
		List<String> names = new ArrayList<String>();
		if (chosen == null) {
			for (Network n : NETWORKS) {
				names.add(n.getName());
			}
		} else {
			names.addAll(Arrays.asList(chosen.split(",")));
		}
		for (String name : names) {
			for (Network n : NETWORKS) {
				if (!n.getName().equalsIgnoreCase(name.trim())) {
					continue;
				}
				try {
					AdNetwork adNetwork = (AdNetwork) Class.forName(n.getAdapterClass()).getDeclaredConstructor()
							.newInstance();
					adNetwork.initNetwork(launcher, config, n);
					PokktState.putNetwork(n.getName(), adNetwork);
					waterfall.add(n);
				} catch (Throwable t) {
					Logger.e(n.getName() + " left out: " + t);
				}
			}
		}
	}

	public static void cacheAd(AdConfig adConfig) {
		Slot slot = slots.get(adConfig.getScreenName());
		if (slot != null) {
			if (slot.state == CACHED) {
				delegate.adCachingResult(slot.config, true);
			}
			return;
		}
		slot = new Slot();
		slot.config = adConfig;
		slots.put(adConfig.getScreenName(), slot);
		fetchFrom(slot, 0);
	}

	public static void showAd(AdConfig adConfig) {
		Slot slot = slots.get(adConfig.getScreenName());
		if (slot == null || slot.state != CACHED) {
			delegate.adClosed(adConfig);
			return;
		}
		slot.state = SHOWING;
		slot.config = adConfig;
		Network n = waterfall.get(slot.index);
		PokktState.getNetworkFromMap(n.getName()).showAd(n, adConfig, true, activity);
	}

	private static void fetchFrom(Slot slot, int index) {
		for (; index < waterfall.size(); index++) {
			slot.index = index;
			Network n = waterfall.get(index);
			try {
				PokktState.getNetworkFromMap(n.getName()).fetchAd(n, slot.config, activity);
				return;
			} catch (Exception e) {
				Logger.e(n.getName() + " fetch failed: " + e);
			}
		}
		slots.remove(slot.config.getScreenName());
		delegate.adCachingResult(slot.config, false);
	}

	/** The slot a network callback belongs to, or null when it is stale (another network holds the slot). */
	private static Slot slotOf(Network network, AdConfig adConfig) {
		if (network == null || adConfig == null) {
			return null;
		}
		Slot slot = slots.get(adConfig.getScreenName());
		if (slot == null || !waterfall.get(slot.index).getName().equals(network.getName())) {
			return null;
		}
		return slot;
	}

	public static void onCachingResult(Network network, AdConfig adConfig, boolean cached) {
		Slot slot = slotOf(network, adConfig);
		if (slot == null || slot.state != CACHING) {
			return;
		}
		if (cached) {
			slot.state = CACHED;
			delegate.adCachingResult(slot.config, true);
		} else {
			fetchFrom(slot, slot.index + 1);
		}
	}

	public static void onClosed(Network network, AdConfig adConfig) {
		Slot slot = slotOf(network, adConfig);
		if (slot == null) {
			return;
		}
		if (slot.state == CACHING) {
			fetchFrom(slot, slot.index + 1);
			return;
		}
		slots.remove(adConfig.getScreenName());
		if (slot.state == SHOWING) {
			delegate.adClosed(slot.config);
		} else {
			delegate.adCachingResult(slot.config, false);
		}
	}

	public static void onGratified(AdConfig adConfig, float reward) {
		if (adConfig != null && delegate != null) {
			delegate.adGratified(adConfig, reward);
		}
	}

	public static void onCacheCleared(String networkName, AdConfig adConfig) {
		Slot slot = adConfig == null ? null : slots.get(adConfig.getScreenName());
		if (slot != null && slot.state == CACHED && waterfall.get(slot.index).getName().equals(networkName)) {
			slots.remove(adConfig.getScreenName());
			delegate.adCachingResult(slot.config, false);
		}
	}
}
