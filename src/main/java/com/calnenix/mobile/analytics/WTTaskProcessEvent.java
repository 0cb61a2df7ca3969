package com.calnenix.mobile.analytics;

import com.calnenix.mobile.analytics.WTDebugHook.WTDebugEventType;

import java.util.Map;

/**
 * Creates task used to process an event.
 */
class WTTaskProcessEvent extends WTTask {

	private final WTKeyValuePairs _event;
	private final WTDataCollector _wtdc;
	private final boolean _isAutoEvent;

	protected WTTaskProcessEvent(WTKeyValuePairs kvps, WTDataCollector wtdc) {
		this(kvps, wtdc, false);
	}
	
	protected WTTaskProcessEvent(WTKeyValuePairs kvps, WTDataCollector wtdc, boolean isAutomatic) {
		_event = kvps;
		_wtdc = wtdc;
		_isAutoEvent = isAutomatic;
	}

	/**
	 * Appends the stored referrer info to the event if it is a conversion event.
	 * 
	 * @param event event to annotate
	 */
	protected void appendReferrerIfConversion(WTKeyValuePairs event) {
		if (event.containsKey("WT.conv")) {
			WTKvpStore store = new WTKvpStore("WTReferrerStore", _wtdc.getContext());
			String referrer = store.get("referrer");

			if (!WTUtils.isEmpty(referrer) && !"unknown".equals(referrer)) {
				// The referrer's parameters are merged into the event, and the full string is kept
				// as wt.fr.
				event.addQueryString(referrer);
				event.put("wt.fr", referrer);
			}
		}
	}
		
	/**
	 * Returns true, since events can be disabled.
	 */
	@Override
	protected boolean canBeDisabled() {
		return true;
	}
	
	/**
	 * Returns the debug event type we provide debugging hooks for from this
	 * task. A subclass can override this to bind to different debug hooks as
	 * needed.
	 */
	@Override
	protected WTDebugEventType getTaskType() {
		return WTDebugEventType.PROCESS_EVENT;
	}

	/**
	 * Processes event.
	 */
	@Override
	protected Map runTask() {
		WTKeyValuePairs result = null;
		
		// Automatic events are dropped when ACTIVITY_AUTOMATICS_ENABLED is false. cancelTask keeps
		// the debug hook from firing.
		if (_isAutoEvent && !(Boolean)WTConfigSetting.ACTIVITY_AUTOMATICS_ENABLED.getParsedValue()) {
			cancelTask();
			return result;
		}
		
		try {
			
			// Session tagging runs before storing, so the stored event carries visitor and session
			// keys.
			_wtdc.getSession().processNextEvent(_event);

			appendReferrerIfConversion(_event);
	
			_wtdc.getEventStore().insertEvent(_event);
			
		} catch (Exception ex) {
			WTLog.e("Error processing event", ex);
		}
		// The event is returned even when processing failed, so the debug hook sees it whether or
		// not it was stored.
		result = _event;

		return result;
	}
}
