// Stand-in for App42's Query: a document matches when its value under the key is one of the listed values.
package com.shephertz.app42.paas.sdk.android.storage;

import org.json.JSONArray;
import org.json.JSONObject;

public class Query {
	private final String key;
	private final Object values;

	Query(String key, Object values) {
		this.key = key;
		this.values = values;
	}

	boolean matches(JSONObject doc) {
		Object v = doc.opt(key);
		if (!(values instanceof JSONArray)) {
			return StorageService.same(v, values);
		}
		JSONArray list = (JSONArray) values;
		for (int i = 0; i < list.length(); i++) {
			if (StorageService.same(v, list.opt(i))) {
				return true;
			}
		}
		return false;
	}
}
