package com.calnenix.mobile.analytics;

import android.content.Context;

import com.calnenix.mobile.analytics.WTDebugHook.WTDebugEventType;

/**
 * Creates task used to initialize Calnenix.
 */
class WTTaskInitialize extends WTTask {

	private final WTDataCollector _wtdc;
	
	/**
	 * Creates new initialize task.
	 * 
	 * @param wtdc calnenix data collector instance.
	 */
	protected WTTaskInitialize(WTDataCollector wtdc) {
		_wtdc = wtdc;
	}

	/**
	 * Returns the debug event type we provide debugging hooks for from this
	 * task. A subclass can override this to bind to different debug hooks as
	 * needed.
	 */
	@Override
	protected WTDebugEventType getTaskType() {
		return WTDebugEventType.INITIALIZE;
	}
	
	/**
	 * Initializes Calnenix.
	 */
	@Override
	protected Void runTask() {
		try {
			WTConfig config = _wtdc.getConfig();
			Context context = _wtdc.getContext();
			
			WTClientInfo.initialize(context);
			
			WTSession session = new WTSession(context, config);
			_wtdc.setSession(session);
	
			WTEventStore eventStore = new WTEventStore(context, config);
			_wtdc.setEventStore(eventStore);
			
			// One health status instance is shared by the event sender and the RCS monitor, so
			// they share the cached battery result and its check interval.
			WTSendHealthStatus sendHealth = new WTSendHealthStatus(context);
			_wtdc.setHttpClient(new WTHttpClient());
		
			_wtdc.setEventSender(new WTEventSender(_wtdc, sendHealth));
			
			_wtdc.setRcsMonitor(new WTRcsMonitor(_wtdc, sendHealth));
			
		} catch (Exception ex) {
			WTLog.e("Error initializing SDK", ex);
			// On any failure the collector is shut down and the exception rethrown. WTTask.execute
			// then logs it again and returns null.
			_wtdc.shutdown();
			throw ex;
		}
		
		return null;
	}
}
