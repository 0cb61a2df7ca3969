package com.calnenix.mobile.analytics;

import com.calnenix.mobile.analytics.WTDebugHook.WTDebugEventType;

import java.util.Map;

/**
 * Creates task used to set an RCS metadata value.
 */
class WTTaskSetRcsMetadata extends WTTask {

	final WTDataCollector _wtdc;
	final String _key;
	final String _value;
	
	/**
	 * Creates task for setting RCS {@link WTRcsMonitor RCS} meta data.
	 * 
	 * @param key See above
	 * @param value See above
	 * @param wtdc See above
	 */
	protected WTTaskSetRcsMetadata(String key, String value,
			WTDataCollector wtdc) {
		_wtdc = wtdc;
		_key = key;
		_value = value;
	}
	
	/**
	 * Returns the debug event type we provide debugging hooks for from this
	 * task. A subclass can override this to bind to different debug hooks as
	 * needed.
	 */
	@Override
	protected WTDebugEventType getTaskType() {
		return WTDebugEventType.SET_RCS_METADATA;
	}

	/**
	 * Sets metadata value and returns all custom metadata.
	 */
	@Override
	protected Map runTask() {
		// canBeDisabled is not overridden, so metadata can be set even while ENABLED is false.
		WTRcsMonitor rcs = _wtdc.getRcsMonitor();
		rcs.setCustomMetaData(_key, _value);
		
		// Returns all custom metadata after the update, not just the key that changed.
		return rcs.getCustomMetaData();
	}

}
