package com.calnenix.mobile.analytics;

import com.calnenix.mobile.analytics.WTHttpClient.Response;

import java.net.URL;
import java.util.Map;

/**
 * Posts stored events to the collection URL, MAX_EVENTS_PER_REQUEST at a time, one
 * event query string a line. Events are deleted once the server answers 200.
 */
class WTEventSender {

	private final WTDataCollector _wtdc;
	private final WTSendHealthStatus _sendHealth;

	protected WTEventSender(WTDataCollector wtdc, WTSendHealthStatus sendHealth) {
		_wtdc = wtdc;
		_sendHealth = sendHealth;
	}

	/**
	 * Sends up to EVENTS_PER_SEND events, or every stored event when sendAll is true.
	 * Stops at the first request the server does not accept.
	 */
	protected void startSend(boolean sendAll) {
		if (!_sendHealth.isOk()) {
			WTLog.i("Device health does not allow sending now");
			return;
		}
		WTEventStore store = _wtdc.getEventStore();
		URL url = _wtdc.getConfig().getCollectionUrl();
		int remaining = sendAll ? Integer.MAX_VALUE : (Integer) WTConfigSetting.EVENTS_PER_SEND.getParsedValue();
		int perRequest = (Integer) WTConfigSetting.MAX_EVENTS_PER_REQUEST.getParsedValue();

		while (remaining > 0) {
			Map<Long, String> events = store.getEvents(Math.min(remaining, perRequest));
			if (events.isEmpty()) {
				break;
			}
			StringBuilder body = new StringBuilder();
			for (String event: events.values()) {
				body.append(event).append('\n');
			}
			Response response = _wtdc.getHttpClient().post(url, body.toString());
			if (response == null || response.getResponseCode() != 200) {
				WTLog.w("Events not accepted by " + url);
				break;
			}
			store.deleteEvents(events.keySet());
			remaining -= events.size();
		}
	}
}
