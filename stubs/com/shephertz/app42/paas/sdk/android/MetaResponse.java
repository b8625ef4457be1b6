// Stand-in for App42's MetaResponse: holds the JSONDocument type that custom score documents come in.
package com.shephertz.app42.paas.sdk.android;

public class MetaResponse extends App42Response {
	public static class JSONDocument {
		private final String jsonDoc;

		public JSONDocument(String jsonDoc) {
			this.jsonDoc = jsonDoc;
		}

		public String getJsonDoc() {
			return jsonDoc;
		}
	}
}
