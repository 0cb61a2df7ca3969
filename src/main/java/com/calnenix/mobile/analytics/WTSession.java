package com.calnenix.mobile.analytics;

import android.content.Context;

import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Assigns visitor-id/session-id and time on last hit and session start.
 */
class WTSession {

	private static final String visitorIdKey = "visitor id";
	private static final String lastEventKey = "last event";
	private static final String sessionStartKey = "session start";

	private final Context _context;
	private long _lastEvent;
	private long _sessionStart;
	private String _visitorId;
	private final WTKvpStore _store;
	long maxSessionMillis;
	long sessionTimeoutMillis;
	TimeZone _tz;
	
	/**
	 * Stored state is loaded first. The observer keeps the timezone and session limits in step
	 * with later config changes.
	 */
	protected WTSession(Context context, WTConfig config) {
		_context = context;
		_store = new WTKvpStore("WTSession", _context);
		loadFromStore();
		
		maxSessionMillis = (Integer) WTConfigSetting.MAX_SESSION_MILLIS.getParsedValue();
		sessionTimeoutMillis = (Integer) WTConfigSetting.SESSION_TIMEOUT_MILLIS.getParsedValue();
		_tz = geTzFromOffset(WTConfigSetting.TIMEZONE.getValue());
		
		config.addObserver(new Observer() {
			@Override
			public void update(Observable member, Object arg1) {
				// Compared by identity, since the notification argument is the setting constant
				// itself.
				if (arg1 == WTConfigSetting.TIMEZONE) {
					_tz = geTzFromOffset(WTConfigSetting.TIMEZONE.getValue());
				} else if (arg1 == WTConfigSetting.MAX_SESSION_MILLIS) {
					maxSessionMillis = (Integer) WTConfigSetting.MAX_SESSION_MILLIS.getParsedValue();
				} else if (arg1 == WTConfigSetting.SESSION_TIMEOUT_MILLIS) {
					sessionTimeoutMillis = (Integer) WTConfigSetting.SESSION_TIMEOUT_MILLIS.getParsedValue();
				}
			}
		});
	}
	
	/**
	 * For example, "5:30" becomes "GMT+5:30" and "-08:00" becomes "GMT-08:00".
	 * TimeZone.getTimeZone falls back to GMT for an ID it cannot parse.
	 */
	final TimeZone geTzFromOffset(String tzOffset) {
		// parse timezone offset from string (assume positive sign: "+")
		String tzDiffStr = "GMT" + (tzOffset.startsWith("-") || tzOffset.startsWith("+") ? "" : "+") + tzOffset; 

		return TimeZone.getTimeZone(tzDiffStr);
	}
	
	
	private void loadFromStore() {
		// Both timestamps must be present. Otherwise both reset to 0, which processNextEvent
		// treats as no session yet.
		if (_store.contains(sessionStartKey) && _store.contains(lastEventKey)) {
			_sessionStart = Long.valueOf(_store.get(sessionStartKey));
			_lastEvent = Long.valueOf(_store.get(lastEventKey));
		} else {
			_sessionStart = 0;
			_lastEvent = 0;
		}
		
		if (_store.contains(visitorIdKey)) {
			_visitorId = _store.get(visitorIdKey);
		} else {
			// A visitor ID is generated and persisted only when none is stored, so it survives
			// restarts until reset().
			String uuid = UUID.randomUUID().toString();
			setVisitorId(uuid);
		}

		
	}
	
	protected long getLastEvent() {
		return _lastEvent;
	}
	
	protected long getSessionStart() {
		return _sessionStart;
	}
	
	protected String getVisitorId() {
		return _visitorId;
	}
	
	protected void processNextEvent(WTKeyValuePairs event) {
		if (!event.containsKey("wt.ets")) {
			throw new IllegalStateException("Event does not contain wt.ets");
		}

		// wt.ets must hold a decimal long; anything else throws NumberFormatException.
		long currentTime = Long.valueOf(event.get("wt.ets"));
		Calendar cal;
		
		// first event in our session?
		if (_sessionStart == 0) {
			// yep
			setSessionStart(currentTime);
			
			// the following attributes are only set on the first event in the session ...
			
			// first visit
			event.put("wt.vt_f", "1");
			
			// first visit of session
			event.put("wt.vt_f_s", "1");
			
			// first visit of day
			event.put("wt.vt_f_d", "1");
			
			// time of last hit
			event.put("wt.vt_f_tlh", "0");
			
		// no
		} else {
			// record time of prior event
			event.put("wt.vt_f_tlh", String.valueOf(_lastEvent));
			
			// For example, last event 1,000,000, now 2,900,000 and timeout 1,800,000 gives
			// 1,900,000, so a new session starts.
			long timeSinceLast = currentTime - _lastEvent;
			
			// inactive long enough between events that a new session should begin (or) new session due to max time exceeded?	
			if ((timeSinceLast >= sessionTimeoutMillis) || (currentTime - _sessionStart >= maxSessionMillis)) {
				// Only the session start changes; the visitor ID stays, so wt.vt_sid changes with
				// the new start.
				setSessionStart(currentTime);
		
				// tag this event as the first event in new session
				event.put("wt.vt_f_s", "1");
			}


			// Day boundaries are judged in the configured zone, not the device's.
			cal = Calendar.getInstance(_tz);
			
			// check if first time event has been encountered for the day (in configured time zone)
			cal.setTimeInMillis(_lastEvent);
			// The year is compared too, because events exactly one year apart can share
			// DAY_OF_YEAR.
			int lastYear = cal.get(Calendar.YEAR);
			int lastDay = cal.get(Calendar.DAY_OF_YEAR);

			cal.setTimeInMillis(currentTime);	
			int thisYear = cal.get(Calendar.YEAR);
			int thisDay = cal.get(Calendar.DAY_OF_YEAR);
			
			// if day of year differs, flag wt.vt_f_d attribute
			if ((lastDay != thisDay) || (lastYear != thisYear)) {		
				// ... and annotate as first of day
				event.put("wt.vt_f_d", "1");
			}
		}
		
		// Must run after the checks above, which read the previous _lastEvent.
		setLastEvent(currentTime);
		
		// set current session start for this event
		event.put("wt.vtvs", String.valueOf(_sessionStart));
		
		// tag with session ID
		event.put("wt.vt_sid", _visitorId + "." + _sessionStart);	
		
		// tag with visitor ID as wt.co_f
		event.put("wt.co_f", _visitorId);
		
		// tag with current visitor ID
		event.put("wt.vtid", _visitorId);
	}
	
	/**
	 * Deleting the store and reloading yields a new visitor ID, and the next event is tagged as a
	 * first visit.
	 */
	protected void reset() {
		_store.delete();
		loadFromStore();
	}
	
	/**
	 * The setters write through to the store so values persist across restarts.
	 */
	protected void setLastEvent(long lastEvent) {
		_lastEvent = lastEvent;
		_store.set(lastEventKey, String.valueOf(lastEvent));		
	}
	
	protected void setSessionStart(long newStart) {
		_sessionStart = newStart;
		_store.set(sessionStartKey, String.valueOf(newStart));

	}
	
	protected void setVisitorId(String visitorId) {
		_visitorId = visitorId;
		_store.set(visitorIdKey, visitorId);
	}
}
