// Stand-in for the Pokkt SDK's network entry: name, adapter class and the custom data the adapter reads.
package com.app.pokktsdk.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Network implements Serializable {
	private final String name;
	private final String adapterClass;
	private final HashMap<String, Object> customData;

	public Network(String name, String adapterClass, HashMap<String, Object> customData) {
		this.name = name;
		this.adapterClass = adapterClass;
		this.customData = customData;
	}

	public String getName() {
		return name;
	}

	public String getAdapterClass() {
		return adapterClass;
	}

	public Map<String, Object> getCustomData() {
		return customData;
	}
}
