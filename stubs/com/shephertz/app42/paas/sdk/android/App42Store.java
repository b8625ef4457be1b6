// Stand-in plumbing for the App42 services: the one JSON file holding every document and score, shared by all runs that name it.
package com.shephertz.app42.paas.sdk.android;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The file is the Java system property {@code app42.store}; without it, app42-store.json in the app's files folder
 * (given to App42API.initialize), else in java.io.tmpdir. Its form:
 * {"seq":n, "db":{db:{collection:{docId:document}}}, "scores":{game:{scoreId:{"user":u,"value":"12","doc":[db,collection,docId]}}}}.
 * Every request reads the file under a file lock, changes it, writes it back if it changed and answers its callback,
 * one request at a time on the "App42" thread (the real SDK also answers on its own thread).
 */
public final class App42Store {
	static volatile File filesDir;
	static volatile String dbName = "";

	/** The work of one request on the file's root object: returns the answer or throws an App42Exception. */
	public interface Op {
		Object apply(JSONObject root) throws Exception;
	}

	private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "App42");
		t.setDaemon(true);
		return t;
	});

	private App42Store() {
	}

	public static String dbName() {
		return dbName;
	}

	public static File file() {
		String path = System.getProperty("app42.store");
		if (path != null && !path.isEmpty()) {
			return new File(path);
		}
		return new File(filesDir != null ? filesDir : new File(System.getProperty("java.io.tmpdir")), "app42-store.json");
	}

	public static void run(final App42CallBack callBack, final Op op) {
		WORKER.execute(() -> {
			Object answer;
			try {
				answer = transact(op);
			} catch (App42Exception e) {
				callBack.onException(e);
				return;
			} catch (JSONException e) {
				callBack.onException(new App42Exception(e.getMessage(), 400, 1400));
				return;
			} catch (Exception e) {
				callBack.onException(new App42Exception(String.valueOf(e), 500, 1500));
				return;
			}
			callBack.onSuccess(answer);
		});
	}

	private static Object transact(Op op) throws Exception {
		File f = file();
		File dir = f.getAbsoluteFile().getParentFile();
		if (dir != null) {
			dir.mkdirs();
		}
		try (FileChannel ch = FileChannel.open(f.toPath(), StandardOpenOption.CREATE, StandardOpenOption.READ, StandardOpenOption.WRITE);
				FileLock lock = ch.lock()) {
			ByteBuffer buf = ByteBuffer.allocate((int) ch.size());
			while (buf.hasRemaining() && ch.read(buf) >= 0) {
			}
			String before = new String(buf.array(), StandardCharsets.UTF_8);
			JSONObject root = before.trim().isEmpty() ? new JSONObject() : new JSONObject(before);
			Object answer = op.apply(root);
			String after = root.toString(1);
			if (!after.equals(before)) {
				ch.truncate(0);
				ch.write(ByteBuffer.wrap(after.getBytes(StandardCharsets.UTF_8)), 0);
			}
			return answer;
		}
	}

	/** A new id, unique within the file. */
	public static String nextId(JSONObject root) throws JSONException {
		long n = root.optLong("seq") + 1;
		root.put("seq", n);
		return String.valueOf(n);
	}

	/** The {docId: document} object of a collection; null if it does not exist and create is false. */
	public static JSONObject collection(JSONObject root, String db, String collection, boolean create) throws JSONException {
		JSONObject dbs = child(root, "db", create);
		JSONObject d = dbs == null ? null : child(dbs, db, create);
		return d == null ? null : child(d, collection, create);
	}

	public static JSONObject child(JSONObject parent, String key, boolean create) throws JSONException {
		JSONObject c = parent.optJSONObject(key);
		if (c == null && create) {
			c = new JSONObject();
			parent.put(key, c);
		}
		return c;
	}
}
