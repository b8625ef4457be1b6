// Stand-in for App42's StorageService: JSON documents per db and collection, kept in the App42Store file.
package com.shephertz.app42.paas.sdk.android.storage;

import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.App42Exception;
import com.shephertz.app42.paas.sdk.android.App42Response;
import com.shephertz.app42.paas.sdk.android.App42Store;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lookups and deletes that find nothing fail with App42 code 2601, a query that finds nothing with 2602. Documents are
 * copied when the call is made, so the caller may change its JSONObject afterwards.
 */
public class StorageService {
	private static final int NOT_FOUND = 2601;
	private static final int QUERY_NOT_FOUND = 2602;

	/** A document test. */
	private interface Match {
		boolean test(JSONObject doc);
	}

	/**
	 * The stub keeps every document in the local App42Store file and does each request on its
	 * worker thread, while the real StorageService sends requests to the App42 cloud servers and
	 * stores the documents there.
	 */
	public void insertJSONDocument(final String db, final String collection, final String json, App42CallBack callBack) {
		App42Store.run(callBack, root -> insert(root, db, collection, new JSONObject(json)));
	}

	public void insertJSONDocument(String db, String collection, JSONObject json, App42CallBack callBack) {
		insertJSONDocument(db, collection, json.toString(), callBack);
	}

	public void findAllDocuments(final String db, final String collection, App42CallBack callBack) {
		App42Store.run(callBack, root -> find(root, db, collection, doc -> true, NOT_FOUND, null));
	}

	public void findDocumentById(final String db, final String collection, final String docId, App42CallBack callBack) {
		App42Store.run(callBack, root -> find(root, db, collection, null, NOT_FOUND, docId));
	}

	public void findDocumentByKeyValue(final String db, final String collection, final String key, final String value, App42CallBack callBack) {
		App42Store.run(callBack, root -> find(root, db, collection, doc -> same(doc.opt(key), value), NOT_FOUND, null));
	}

	public void findDocumentsByQuery(final String db, final String collection, final Query query, App42CallBack callBack) {
		App42Store.run(callBack, root -> find(root, db, collection, query::matches, QUERY_NOT_FOUND, null));
	}

	public void updateDocumentByDocId(final String db, final String collection, final String docId, JSONObject json, App42CallBack callBack) {
		final String text = json.toString();
		App42Store.run(callBack, root -> replace(root, db, collection, null, docId, text));
	}

	/** Replaces every document whose value under the key is the given one. */
	public void updateDocumentByKeyValue(final String db, final String collection, final String key, final String value, JSONObject json,
			App42CallBack callBack) {
		final String text = json.toString();
		App42Store.run(callBack, root -> replace(root, db, collection, doc -> same(doc.opt(key), value), null, text));
	}

	public void deleteDocumentById(final String db, final String collection, final String docId, App42CallBack callBack) {
		App42Store.run(callBack, root -> delete(root, db, collection, null, docId));
	}

	public void deleteDocumentsByKeyValue(final String db, final String collection, final String key, final Object value, App42CallBack callBack) {
		App42Store.run(callBack, root -> delete(root, db, collection, doc -> same(doc.opt(key), value), null));
	}

	public void deleteAllDocuments(final String db, final String collection, App42CallBack callBack) {
		App42Store.run(callBack, root -> delete(root, db, collection, doc -> true, null));
	}

	/** JSON equality: numbers by value, anything else by equals. */
	static boolean same(Object stored, Object wanted) {
		if (stored instanceof Number && wanted instanceof Number) {
			return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
		}
		return stored != null && stored.equals(wanted);
	}

	private static Storage insert(JSONObject root, String db, String collection, JSONObject doc) throws JSONException {
		// The stub takes document ids from the App42Store counter, which score ids also use, while
		// the cloud service has its server assign document ids.
		String id = App42Store.nextId(root);
		App42Store.collection(root, db, collection, true).put(id, doc);
		Storage s = new Storage();
		s.getJsonDocList().add(new Storage.JSONDocument(id, doc.toString()));
		return s;
	}

	/** The ids of the documents that match, or just docId if it is there. */
	private static List<String> ids(JSONObject coll, Match match, String docId) {
		List<String> ids = new ArrayList<>();
		if (coll != null) {
			for (Iterator<String> it = coll.keys(); it.hasNext();) {
				String id = it.next();
				if (docId != null ? docId.equals(id) : match.test(coll.optJSONObject(id))) {
					ids.add(id);
				}
			}
		}
		return ids;
	}

	private static Storage find(JSONObject root, String db, String collection, Match match, int notFound, String docId) throws JSONException {
		JSONObject coll = App42Store.collection(root, db, collection, false);
		Storage s = new Storage();
		for (String id : ids(coll, match, docId)) {
			s.getJsonDocList().add(new Storage.JSONDocument(id, coll.getJSONObject(id).toString()));
		}
		if (s.getJsonDocList().isEmpty()) {
			throw new App42Exception("No document found in " + db + "/" + collection, 404, notFound);
		}
		return s;
	}

	private static Storage replace(JSONObject root, String db, String collection, Match match, String docId, String json) throws JSONException {
		JSONObject coll = App42Store.collection(root, db, collection, false);
		Storage s = new Storage();
		for (String id : ids(coll, match, docId)) {
			coll.put(id, new JSONObject(json));
			s.getJsonDocList().add(new Storage.JSONDocument(id, json));
		}
		if (s.getJsonDocList().isEmpty()) {
			throw new App42Exception("No document to update in " + db + "/" + collection, 404, NOT_FOUND);
		}
		return s;
	}

	private static App42Response delete(JSONObject root, String db, String collection, Match match, String docId) throws JSONException {
		JSONObject coll = App42Store.collection(root, db, collection, false);
		List<String> ids = ids(coll, match, docId);
		if (ids.isEmpty()) {
			throw new App42Exception("No document to delete in " + db + "/" + collection, 404, NOT_FOUND);
		}
		for (String id : ids) {
			coll.remove(id);
		}
		return new App42Response();
	}
}
