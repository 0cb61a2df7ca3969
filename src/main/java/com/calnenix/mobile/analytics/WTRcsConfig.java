package com.calnenix.mobile.analytics;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Remote configuration returned by the RCS server: a JSON object with the
 * configuration "version" and a "configSettings" object of setting keys and values.
 */
class WTRcsConfig {

	private String _version;
	private Map<String, String> _configSettings;

	protected WTRcsConfig(String body) {
		try {
			JSONObject json = new JSONObject(body);
			_version = json.has("version") ? json.getString("version") : null;
			JSONObject settings = json.optJSONObject("configSettings");
			if (settings != null) {
				_configSettings = new HashMap<String, String>();
				Iterator<String> keys = settings.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					_configSettings.put(key, settings.getString(key));
				}
			}
		} catch (Exception e) {
			WTLog.e("Unable to parse remote config", e);
		}
	}

	/**
	 * Null when the response had no version.
	 */
	protected String getVersion() {
		return _version;
	}

	/**
	 * Null when the response had no settings object.
	 */
	protected Map<String, String> getConfigSettings() {
		return _configSettings;
	}
}
