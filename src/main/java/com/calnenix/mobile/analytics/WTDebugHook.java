package com.calnenix.mobile.analytics;

/**
 * Reports the result of each SDK task while the DEBUG setting is on.
 */
class WTDebugHook {

	/**
	 * The tasks that report through the hook.
	 */
	protected enum WTDebugEventType {
		INITIALIZE,
		LOAD_CONFIG,
		PROCESS_EVENT,
		INITIATE_EVENT_SEND,
		APPEND_SESSION_INFO,
		GET_CONFIG_VALUE,
		SET_CONFIG_SETTING,
		SET_RCS_METADATA,
		REFERRER_CHECK
	}

	private static final WTDebugHook _instance = new WTDebugHook();

	protected static WTDebugHook getInstance() {
		return _instance;
	}

	protected void debugEvent(WTDebugEventType type, Object result) {
		if ((Boolean) WTConfigSetting.DEBUG.getParsedValue()) {
			WTLog.d(type + ": " + result);
		}
	}
}
