package com.calnenix.mobile.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Persistent string key/value store, one shared preferences file per store name.
 */
class WTKvpStore {

	private final SharedPreferences _prefs;

	protected WTKvpStore(String name, Context context) {
		_prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	protected boolean contains(String key) {
		return _prefs.contains(key);
	}

	/**
	 * Returns the stored value, or null when the key is absent.
	 */
	protected String get(String key) {
		return _prefs.getString(key, null);
	}

	protected String getOrElse(String key, String defaultValue) {
		return _prefs.getString(key, defaultValue);
	}

	protected void set(String key, String value) {
		_prefs.edit().putString(key, value).commit();
	}

	protected Map<String, String> getAll() {
		Map<String, String> result = new HashMap<String, String>();
		for (Map.Entry<String, ?> entry: _prefs.getAll().entrySet()) {
			result.put(entry.getKey(), String.valueOf(entry.getValue()));
		}
		return result;
	}

	/**
	 * Removes every entry of this store.
	 */
	protected void delete() {
		_prefs.edit().clear().commit();
	}
}
