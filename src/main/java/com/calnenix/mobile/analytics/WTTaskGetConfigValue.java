package com.calnenix.mobile.analytics;

import com.calnenix.mobile.analytics.WTDebugHook.WTDebugEventType;

/**
 * Creates task used to get an SDK configuration value.
 */
class WTTaskGetConfigValue extends WTTask {

	private final WTDataCollector _wtdc;
	private String _key;

	/**
	 * Creates new task for getting a configuration value.
	 * 
	 * @param wtdc calnenix data collector instance.
	 * @param key key for configuration value.
	 */
	protected WTTaskGetConfigValue(WTDataCollector wtdc, String key) {
		_wtdc = wtdc;
		_key = key;
	}
	
	/**
	 * Returns the debug event type we provide debugging hooks for from this
	 * task. A subclass can override this to bind to different debug hooks as
	 * needed.
	 */
	@Override
	protected WTDebugEventType getTaskType() {
		return WTDebugEventType.GET_CONFIG_VALUE;
	}
	
	/**
	 * Retrieves config value.
	 */
	@Override
	protected String runTask() {
		Object v = _wtdc.getConfig().getConfigValue(_key);

		// A missing value stays null; String.valueOf alone would turn it into the string "null".
		return (v == null) ? null : String.valueOf(v);
	}

}
