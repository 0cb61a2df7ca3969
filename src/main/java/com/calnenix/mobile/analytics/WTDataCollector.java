package com.calnenix.mobile.analytics;

import android.app.Application;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Entry point of the CalneNix mobile SDK. Every operation runs as a task, in order, on
 * one background thread: the config is loaded, old files are cleaned up, the session,
 * event store, sender and RCS monitor are set up, and then events recorded by the app
 * are tagged, stored, and sent every SEND_INTERVAL_MILLIS (all of them when the app
 * terminates).
 */
public class WTDataCollector {

	private static volatile Application _application;
	private static WTDataCollector _instance;

	private final Context _context;
	private final ScheduledThreadPoolExecutor _executor;
	private volatile WTConfig _config;
	private volatile WTSession _session;
	private volatile WTEventStore _eventStore;
	private volatile WTHttpClient _httpClient;
	private volatile WTEventSender _eventSender;
	private volatile WTRcsMonitor _rcsMonitor;

	private WTDataCollector(Context context) {
		_context = context;
		_executor = new ScheduledThreadPoolExecutor(1);
		submit(new WTTaskLoadConfig(this));
		submit(new WTTaskMigration(this));
		submit(new WTTaskInitialize(this));
		submit(new Runnable() {
			@Override
			public void run() {
				// the referrer wait must not hold up the events behind it
				Thread referrerCheck = new Thread(new WTTaskReferrerCheck(WTDataCollector.this), "WTReferrerCheck");
				referrerCheck.setDaemon(true);
				referrerCheck.start();
				scheduleNextSend();
			}
		});
	}

	/**
	 * Sets the application the SDK runs in and starts the SDK.
	 */
	public static void setApplication(Application application) {
		_application = application;
		getInstance();
	}

	public static synchronized WTDataCollector getInstance() {
		if (_instance == null) {
			if (_application == null) {
				throw new IllegalStateException("WTDataCollector.setApplication must be called first");
			}
			_instance = new WTDataCollector(_application.getApplicationContext());
		}
		return _instance;
	}

	private void scheduleNextSend() {
		long interval = (Integer) WTConfigSetting.SEND_INTERVAL_MILLIS.getParsedValue();
		try {
			_executor.schedule(new Runnable() {
				@Override
				public void run() {
					new WTTaskInitiateEventSend(WTDataCollector.this, false).execute();
					scheduleNextSend();
				}
			}, interval, TimeUnit.MILLISECONDS);
		} catch (RejectedExecutionException e) {
			WTLog.w("SDK is shut down; no further sends");
		}
	}

	protected void submit(Runnable task) {
		try {
			_executor.execute(task);
		} catch (RejectedExecutionException e) {
			WTLog.w("SDK is shut down; task dropped");
		}
	}

	protected void schedule(Runnable task, long initialDelayMillis, long periodMillis) {
		try {
			_executor.scheduleWithFixedDelay(task, initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS);
		} catch (RejectedExecutionException e) {
			WTLog.w("SDK is shut down; task dropped");
		}
	}

	/**
	 * Stops the SDK: no task queued or submitted later runs.
	 */
	protected void shutdown() {
		_executor.shutdownNow();
	}

	/**
	 * Sets a config setting for this run (not stored).
	 */
	public void setConfigSetting(String key, String value) {
		setConfigSetting(key, value, false);
	}

	protected void setConfigSetting(String key, String value, boolean persist) {
		submit(new WTTaskSetConfigSetting(key, value, persist, this));
	}

	public void onApplicationStart(String appName, Map<String, String> customData) {
		WTKeyValuePairs event = newEvent("/application/start", appName, customData);
		event.put("WT.ev", "start");
		event.put("WT.sys", "startup");
		submit(new WTTaskProcessEvent(event, this, true));
	}

	/**
	 * Records the terminate event and sends every stored event.
	 */
	public void onApplicationTerminate(String appName, Map<String, String> customData) {
		WTKeyValuePairs event = newEvent("/application/terminate", appName, customData);
		event.put("WT.ev", "exit");
		event.put("WT.sys", "exit");
		submit(new WTTaskProcessEvent(event, this, true));
		submit(new WTTaskInitiateEventSend(this, true));
	}

	/**
	 * Records an event of the app: eventPath becomes dcsuri and eventDesc WT.ti; the
	 * custom data is added last and so wins over both.
	 */
	public void onCustomEvent(String eventPath, String eventDesc, Map<String, String> customData) {
		WTKeyValuePairs event = newEvent(eventPath, eventDesc, null);
		event.put("WT.dl", "0");
		event.put("WT.sys", "custom");
		if (customData != null) {
			event.putAll(customData);
		}
		submit(new WTTaskProcessEvent(event, this));
		submit(new Runnable() {
			@Override
			public void run() {
				checkAutoSend();
			}
		});
	}

	private WTKeyValuePairs newEvent(String eventPath, String eventDesc, Map<String, String> customData) {
		WTKeyValuePairs event = new WTKeyValuePairs();
		event.put("dcsuri", eventPath);
		event.put("WT.ti", eventDesc == null ? "" : eventDesc);
		event.put("wt.ets", String.valueOf(System.currentTimeMillis()));
		if (customData != null) {
			event.putAll(customData);
		}
		return event;
	}

	/**
	 * Sends at once when the store is filled to AUTO_SEND_THRESHOLD_PERCENT of MAX_PERSISTED_EVENTS.
	 */
	private void checkAutoSend() {
		if (_eventStore == null) {
			return;
		}
		double threshold = (Double) WTConfigSetting.AUTO_SEND_THRESHOLD_PERCENT.getParsedValue();
		int max = (Integer) WTConfigSetting.MAX_PERSISTED_EVENTS.getParsedValue();
		if (_eventStore.getEventCount() >= threshold * max) {
			new WTTaskInitiateEventSend(this, false).execute();
		}
	}

	protected Context getContext() {
		return _context;
	}

	protected WTConfig getConfig() {
		return _config;
	}

	protected void setConfig(WTConfig config) {
		_config = config;
	}

	protected WTSession getSession() {
		return _session;
	}

	protected void setSession(WTSession session) {
		_session = session;
	}

	protected WTEventStore getEventStore() {
		return _eventStore;
	}

	protected void setEventStore(WTEventStore eventStore) {
		_eventStore = eventStore;
	}

	protected WTHttpClient getHttpClient() {
		return _httpClient;
	}

	protected void setHttpClient(WTHttpClient httpClient) {
		_httpClient = httpClient;
	}

	protected WTEventSender getEventSender() {
		return _eventSender;
	}

	protected void setEventSender(WTEventSender eventSender) {
		_eventSender = eventSender;
	}

	protected WTRcsMonitor getRcsMonitor() {
		return _rcsMonitor;
	}

	protected void setRcsMonitor(WTRcsMonitor rcsMonitor) {
		_rcsMonitor = rcsMonitor;
	}
}
