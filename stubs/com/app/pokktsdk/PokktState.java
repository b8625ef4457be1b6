// Stand-in for the Pokkt SDK's registry of initialised custom networks, by network name.
package com.app.pokktsdk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PokktState {
	private static final Map<String, AdNetwork> networks = new LinkedHashMap<String, AdNetwork>();

	public static synchronized AdNetwork getNetworkFromMap(String name) {
		return networks.get(name);
	}

	static synchronized void putNetwork(String name, AdNetwork adNetwork) {
		networks.put(name, adNetwork);
	}
}
