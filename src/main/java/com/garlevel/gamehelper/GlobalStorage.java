package com.garlevel.gamehelper;

import android.content.Context;

/**
 * The game's key-value store: a public face over SQLGlobalStorage, which keeps every value
 * (Serializable) in one SQLite row and writes on each change. Until init has opened the store,
 * getValue returns null and writes are dropped.
 */
public class GlobalStorage {

	private static final GlobalStorage instance = new GlobalStorage();

	private GlobalStorage() {
	}

	public static GlobalStorage getInstance() {
		return instance;
	}

	/**
	 * Opens the store. Only an Activity can open it (SQLGlobalStorage.init needs one), so the flag
	 * tells whether the caller holds an Activity; a caller without one (the alarm receiver) leaves
	 * the store closed.
	 */
	public synchronized void init(Context context, boolean isActivity) {
		if (isActivity && !isInit()) {
			SQLGlobalStorage.init(context);
		}
	}

	public boolean isInit() {
		return SQLGlobalStorage.getInstance() != null;
	}

	public Object getValue(String key) {
		SQLGlobalStorage storage = SQLGlobalStorage.getInstance();
		return storage == null ? null : storage.getValue(key);
	}

	public void addValue(String key, Object value) {
		SQLGlobalStorage storage = SQLGlobalStorage.getInstance();
		if (storage != null) {
			storage.addValue(key, value);
		}
	}

	public void remove(String key) {
		SQLGlobalStorage storage = SQLGlobalStorage.getInstance();
		if (storage != null) {
			storage.remove(key);
		}
	}
}
