package com.calnenix.mobile.analytics;

import java.util.Map;

/**
 * Keeps the custom metadata sent with each remote config poll, and polls the RCS
 * server every RCS_POLL_INTERVAL_MILLIS while RCS_ENABLED is on.
 */
class WTRcsMonitor {

	private final WTDataCollector _wtdc;
	private final WTSendHealthStatus _sendHealth;
	private final WTKvpStore _store;

	protected WTRcsMonitor(WTDataCollector wtdc, WTSendHealthStatus sendHealth) {
		_wtdc = wtdc;
		_sendHealth = sendHealth;
		_store = new WTKvpStore("WTRcsStore", wtdc.getContext());
		if ((Boolean) WTConfigSetting.RCS_ENABLED.getParsedValue()) {
			long interval = (Integer) WTConfigSetting.RCS_POLL_INTERVAL_MILLIS.getParsedValue();
			wtdc.schedule(newPollTask(), 0, interval);
		}
	}

	protected WTRcsPollTask newPollTask() {
		return new WTRcsPollTask(_wtdc, _wtdc.getContext(), _wtdc.getConfig(), _sendHealth, _store);
	}

	protected void setCustomMetaData(String key, String value) {
		_store.set(key, value);
	}

	/**
	 * The stored metadata without the poller's own entries.
	 */
	protected Map<String, String> getCustomMetaData() {
		Map<String, String> meta = _store.getAll();
		meta.remove("remoteConfigVersion");
		meta.remove("previousMetaDataHash");
		return meta;
	}
}
