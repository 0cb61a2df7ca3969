package com.calnenix.mobile.analytics;

import com.calnenix.mobile.analytics.WTDebugHook.WTDebugEventType;

/**
 * Creates task used to send saved events to the Calnenix server.
 */
class WTTaskInitiateEventSend extends WTTask {

	private WTDataCollector _wtdc;
	private final boolean _sendAll;

	/**
	 * Creates a new send task.
	 * 
	 * @param wtdc instance of calnenixDataCollector.
	 * @param sendAll boolean indicating whether to send all events or not.
	 */
	protected WTTaskInitiateEventSend(WTDataCollector wtdc, boolean sendAll) {
		_wtdc = wtdc;
		_sendAll = sendAll;
	}

	/**
	 * Returns true, since initiating an event send can be disabled when the SDK
	 * is disabled.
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
		return WTDebugEventType.INITIATE_EVENT_SEND;
	}

	/**
	 * Starts sending stored events through the event sender.
	 */
	@Override
	protected Void runTask() {
		// Any exception from the sender is logged by WTTask.execute, and the debug hook is then
		// skipped.
		_wtdc.getEventSender().startSend(_sendAll);
		return null;
	}

}
