package com.calnenix.mobile.analytics;

import android.util.Pair;

import com.calnenix.mobile.analytics.WTDebugHook.WTDebugEventType;

/**
 * Creates task used to set a config value.
 */
class WTTaskSetConfigSetting extends WTTask {

	final WTDataCollector _wtdc;
	final String _key;
	final String _value;
	final boolean _persist;
	
	protected WTTaskSetConfigSetting(String key, String value,
			boolean persist, WTDataCollector wtdc) {
		_wtdc = wtdc;
		_key = key;
		_value = value;
		_persist = persist;
	}

	/**
	 * Returns the debug event type we provide debugging hooks for from this
	 * task. A subclass can override this to bind to different debug hooks as
	 * needed.
	 */
	@Override
	protected WTDebugEventType getTaskType() {
		return WTDebugEventType.SET_CONFIG_SETTING;
	}
	
	/**
	 * Sets config value.
	 */
	@Override
	protected Object runTask() {
		Pair valuePair = null;
		// When setConfig returns false the task is cancelled, so null is returned and no debug
		// event fires.
		if (_wtdc.getConfig().setConfig(_key, _value, _persist)) {
			// The pair holds the value read back from config, not the raw _value string.
			valuePair = new Pair(_key, _wtdc.getConfig().getConfigValue(_key));
		} else {
			cancelTask();
		}
		
		return valuePair;
	}
}
