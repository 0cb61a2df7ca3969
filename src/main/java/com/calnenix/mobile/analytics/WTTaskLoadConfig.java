package com.calnenix.mobile.analytics;

import com.calnenix.mobile.analytics.WTDebugHook.WTDebugEventType;

import java.util.Map;

/**
 * Creates task used to load Calnenix config.
 */
class WTTaskLoadConfig extends WTTask {

	final WTDataCollector _wtdc;
	
	/**
	 * Creates new load config task.
	 * 
	 * @param wtdc calnenix data collector instance.
	 */
	protected WTTaskLoadConfig(WTDataCollector wtdc) {
		_wtdc = wtdc;
	}

	/**
	 * Returns the debug event type we provide debugging hooks for from this
	 * task. A subclass can override this to bind to different debug hooks as
	 * needed.
	 */
	@Override
	protected WTDebugEventType getTaskType() {
		return WTDebugEventType.LOAD_CONFIG;
	}
	
	/**
	 * Loads and returns config map.
	 */
	@Override
	protected Map runTask() {
		try {
			WTConfig config = new WTConfig(_wtdc.getContext());
			config.load();
			// The config is handed to the collector only after load() returns, never part-way
			// through loading.
			_wtdc.setConfig(config);
			return config.getAll();
			
		} catch (Exception ex) {
			// The same message is logged for any failure during construction or loading, and the
			// collector is then shut down.
			WTLog.e("Unable to load: \"/res/values/calnenix.xml\" You may have a misconfigured or missing \"calnenix.xml\"");
			_wtdc.shutdown();
			throw ex;
		}
	}
}
