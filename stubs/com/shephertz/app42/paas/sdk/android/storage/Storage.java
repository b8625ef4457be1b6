// Stand-in for App42's Storage: the documents a storage request found or wrote.
package com.shephertz.app42.paas.sdk.android.storage;

import com.shephertz.app42.paas.sdk.android.App42Response;
import com.shephertz.app42.paas.sdk.android.MetaResponse;

import java.util.ArrayList;

public class Storage extends App42Response {
	private final ArrayList<JSONDocument> jsonDocList = new ArrayList<>();

	public ArrayList<JSONDocument> getJsonDocList() {
		return jsonDocList;
	}

	public static class JSONDocument extends MetaResponse.JSONDocument {
		private final String docId;

		JSONDocument(String docId, String jsonDoc) {
			super(jsonDoc);
			this.docId = docId;
		}

		public String getDocId() {
			return docId;
		}
	}
}
