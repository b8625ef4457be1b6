// Stand-in for Facebook's GraphResponse: the object a Graph request answered with (null if the token was not the current one).
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
	private final JSONObject object;

	GraphResponse(JSONObject object) {
		this.object = object;
	}

	public JSONObject getJSONObject() {
		return object;
	}
}
