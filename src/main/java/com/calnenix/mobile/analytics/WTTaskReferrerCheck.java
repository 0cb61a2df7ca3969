package com.calnenix.mobile.analytics;

import android.content.Context;

import com.calnenix.mobile.analytics.WTDebugHook.WTDebugEventType;

/**
 * Checks for a stored referrer and reports a new one through a custom event.
 */
class WTTaskReferrerCheck extends WTTask {

	private final WTDataCollector _wtdc;
	private final Context _context;

	/**
	 * Creates new referrer check task.
	 *  
	 * @param wtdc calnenix data collector instance.
	 */
	protected WTTaskReferrerCheck(WTDataCollector wtdc) {
		_wtdc = wtdc;
		_context = wtdc.getContext();
	}

	/**
	 * Reports referrer information by notifying the SDK of a custom event.
	 * 
	 * @param referrer referrer query string
	 */
	private void sendReferrerEvent(String referrer) {
		WTKeyValuePairs properties = new WTKeyValuePairs();
		
		// referrer data is a query string; add its parameters to the event
		properties.addQueryString(referrer);
		properties.put("WT.dl", "61");
		properties.put("WT.sys", "referrer");
		properties.put("dcsref", referrer);
		properties.put("wt.fr", referrer);

		_wtdc.onCustomEvent("/CampaignReferrer", "Campaign Referrer", properties);
	}

	/**
	 * Waits for a referrer to be stored, but only as long as specified by the WTConfig setting REFERRER_CHECK_TIMEOUT_MILLIS.
	 */
	private void waitForReferrer(WTKvpStore store) {

		int timeoutMs = (Integer) WTConfigSetting.REFERRER_CHECK_TIMEOUT_MILLIS.getParsedValue();
		
		// number of 10 ms waits; the loop stops once the counter goes negative
		int maxTrys = timeoutMs / 10 + 1;
		
		// For example, a timeout of 1000 gives 101 here. The counter then passes 101 down to 0,
		// which is 102 sleeps of 10 ms, about 1020 ms.
		int i = maxTrys;
		
		// when referrer is ready, it is assigned to the store
		while (!store.contains("referrer")) {
			if (i-- < 0) { // timeout
				break;
			}
			
			// sleep 10 ms at a time until i goes negative
			try {
				// An interrupt is ignored and the wait continues.
				Thread.sleep(10);
			} catch (Exception ignore) {}
		}
		 
	}
	
	/**
	 * Refers to the global config setting ENABLED 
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
		return WTDebugEventType.REFERRER_CHECK;
	}

	/**
	 * Check for stored referrer data.
	 */
	@Override
	protected String runTask() {
		WTKvpStore store = new WTKvpStore("WTReferrerStore", _context);
		waitForReferrer(store);
		if (!store.contains("referrer")) {
			store.set("referrer", "unknown"); // set a value so a later waitForReferrer() returns right away
		} else {
			// Comparing with lastReferrerSent reports a referrer once across runs. The "unknown"
			// placeholder is never reported.
			String referrer = store.get("referrer");
			String lastReported = store.get("lastReferrerSent");
	
			// don't report again if we already reported this one
			if ((!referrer.equals("unknown")) && (!referrer.equals(lastReported))) {
				sendReferrerEvent(referrer);
				// Recorded only after sending. If sending throws, the same referrer is tried again
				// on a later run.
				store.set("lastReferrerSent", referrer);
			}		
		}
		
		// Returns "unknown" when no referrer arrived before the timeout.
		return store.get("referrer");
		
	}
}
