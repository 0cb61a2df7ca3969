package com.calnenix.mobile.analytics;

import com.calnenix.mobile.analytics.WTDebugHook.WTDebugEventType;

/**
 * Appends session information to an existing URL and returns the new URL.
 */
class WTTaskAppendSessionInfoToUrl extends WTTask {

	private final WTDataCollector _wtdc;
	private String _urlString;
	
	/**
	 * Create new appendSessionInfoToUrl task.
	 * 
	 * @param wtdc calnenix data collector instance.
	 * @param urlString url to append session data to.
	 */
	protected WTTaskAppendSessionInfoToUrl(WTDataCollector wtdc, String urlString) {
		_wtdc = wtdc;
		_urlString = urlString;
	}

	protected static String appendQueryString(String urlString, WTKeyValuePairs keyValuePairs) {
		String newUrl = urlString.trim();
		
		if (newUrl == null) {
			return null;
		}
		
		// A limit of 2 keeps any later '?' inside the query part.
		String urlParts[] = newUrl.split("\\?", 2);

		// no query string provided?
		if (urlParts.length == 1) {
			newUrl = newUrl + "?";

		// query string with data provided (that doesn't end in '&')?
		} else if ((urlParts.length == 2) && (urlParts[1].length() > 0) && !urlParts[1].endsWith("&")) {
			newUrl = newUrl + "&";
		}

		newUrl = newUrl + keyValuePairs.asQueryString();
		
		return newUrl;
	}
	
	/**
	 * Returns the debug event type we provide debugging hooks for from this
	 * task. A subclass can override this to bind to different debug hooks as
	 * needed.
	 */
	@Override
	protected WTDebugEventType getTaskType() {
		return WTDebugEventType.APPEND_SESSION_INFO;
	}
	
	/**
	 * Appends session info to the requested URL string and returns it.
	 */
	@Override
	protected String runTask() {
		WTSession session = _wtdc.getSession();
		
		WTKeyValuePairs kvps = new WTKeyValuePairs();
		
		// Values are read straight from the session without processing an event, so last event and
		// session start are 0 before the first event.
		kvps.put("wt_vtid", session.getVisitorId());
		kvps.put("wt_vt_f_tlh", String.valueOf(session.getLastEvent()));
		kvps.put("wt_vtvs", String.valueOf(session.getSessionStart()));
		
		String newUrl = appendQueryString(_urlString, kvps);
		
		return newUrl; 
	}
}
