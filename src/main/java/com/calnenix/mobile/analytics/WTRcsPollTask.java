package com.calnenix.mobile.analytics;

import android.content.Context;

import com.calnenix.mobile.analytics.WTHttpClient.Response;

import java.net.URL;
import java.util.Map;
import java.util.Set;

/**
 * Sends the remote config server the client's configuration metadata and applies any
 * remote configuration settings returned.
 */
class WTRcsPollTask extends WTTask {

	private final WTDataCollector _wtdc;
	private final Context _context;
	private final WTConfig _config;
	private final WTSendHealthStatus _sendHealth;
	private final WTKvpStore _rcsStore;
	
	/**
	 * Creates a new configuration server poll task.
	 * 
	 * @param wtdc calnenix data collector instance.
	 * @param context instance of context.
	 * @param config calnenix configuration object.
	 * @param sendHealth object that determines whether the device's current health (battery, connectivity) warrants polling the server
	 * @param store store that persists data used by the RCS poller
	 */
	protected WTRcsPollTask(WTDataCollector wtdc, Context context, WTConfig config, WTSendHealthStatus sendHealth, WTKvpStore store) {
		_wtdc = wtdc;
		_context = context;
		_config = config;
		_sendHealth = sendHealth;
		_rcsStore = store;
	}
	
	/**
	 * Returning true lets WTTask.execute skip the poll entirely while the ENABLED setting is
	 * false.
	 */
	@Override
	protected boolean canBeDisabled() {
		return true;
	}
	
	/**
	 * Returns a query string representing the client's meta configuration data:
	 * the stored RCS data (without the house-keeping entries) plus the current
	 * client info. The result is passed to the server along with the poll request.
	 * 
	 * @return See above
	 */
	protected String getRcsMetaQueryString() {
		// Stored entries are added first and current client info second, so the snapshot reflects
		// both the persisted meta and this run's device state.
		WTKeyValuePairs kvps = new WTKeyValuePairs();

		// start with previously stored meta
		kvps.putAll(_rcsStore.getAll());
		
		// discard the house-keeping entries
		kvps.remove("remoteConfigVersion");
		// The version and hash live in the same store but are not metadata. Removing them keeps
		// them out of the request and out of the hash that rcsMetaChanged compares.
		kvps.remove("previousMetaDataHash");
		
		// add current client info
		kvps.putAll(WTClientInfo.getClientInfo(_context));
		
		return kvps.asQueryString();
	}

	
	/**
	 * Returns URL to which the RCS poll request should be sent, built from the
	 * stored remote config version and the given query string.
	 * 
	 * @return See above
	 */
	protected URL getRcsUrl(String rcsMetaQueryString) {
		// With no stored version, "0" is sent, so the first poll identifies itself as holding
		// version "0".
		String version = _rcsStore.getOrElse("remoteConfigVersion", "0");
		
		URL url = _config.getRcsUrl(version, rcsMetaQueryString);
		
		return url;
	}

	
	/** Pings configuration server endpoint for configuration changes */ 
	protected WTRcsConfig pollServerForChanges(String rcsMetaQueryString) {
		// Stays null when the client returns no response or any status other than 200, and runTask
		// then applies nothing.
		WTRcsConfig rcsConfig = null;	
		
		URL url = getRcsUrl(rcsMetaQueryString);
		
		Response response = _wtdc.getHttpClient().get(url);
		
		// if we got a valid response
		if (response != null && response.getResponseCode() == 200) {
			rcsConfig = new WTRcsConfig(response.getBody());
		}
		
		return rcsConfig;
	}
	
	/**
	 * Applies any configuration settings pushed from the server.
	 * Sets the configuration version, so we can tell the server which 
	 * version of the RCS endpoint data we have.
	 * 
	 * @param config See above
	 */
	protected void processRemoteConfig(WTRcsConfig config) {
		// ignore if doesn't contain required fields
		if (config.getVersion() != null && config.getConfigSettings() != null) {

			// The version is stored only after every setting has been applied. If applying one
			// throws, the old version is kept and sent again on the next poll.
			Set<Map.Entry<String, String>> settings = config.getConfigSettings().entrySet();
		
			for (Map.Entry<String, String> setting: settings) {
				String key = setting.getKey();
				String value = setting.getValue();

				_wtdc.setConfigSetting(key, value, true);
			}
			_rcsStore.set("remoteConfigVersion", config.getVersion());
		}
	}
	
	/**
	 * Compares the String.hashCode of the current metadata with the hash saved by
	 * updatePrevRcsMetaHash. Two different strings with equal hashes count as unchanged.
	 */
	protected boolean rcsMetaChanged(String currentRcsMetaQueryString) {
		// pull RCS meta data hash persisted from previous run
		String prevHash = _rcsStore.getOrElse("previousMetaDataHash", "0");
		String hash = String.valueOf(currentRcsMetaQueryString.hashCode());
		
		if (!prevHash.equals(hash)) {
			return true;
		}
		
		return false;
	}	
	
	/**
	 * Polls the RCS server and applies any settings returned. This involves the
	 * following steps:
	 * 
	 * <ol>
	 * <li>Get the RCS configuration meta query string.</li>
	 * <li>Send request to the RCS server including the meta query string
	 * payload.</li>
	 * <li>Apply any configuration settings returned.</li>
	 * </ol>
	 */
	@Override
	public Void runTask() {
		try {

			// only proceed if health status is ok. This allows us to opt
			// out when conditions are not favorable (battery is low, etc).
			if (_sendHealth.isOk()) {
				
				// get a meta data snapshot describing the app 
				String rcsMetaQueryString = getRcsMetaQueryString();

				// determine if meta data has changed since last run
				boolean metaChanged = rcsMetaChanged(rcsMetaQueryString);
				
				// The change flag goes only on the request copy. The hash saved below is of the
				// unflagged metadata, and it is saved even when the poll yields no usable
				// response, so a change is flagged on one run only.
				String pollQueryString = rcsMetaQueryString;
				
				// if app config changed since last run, indicate to RCS server
				if (metaChanged) {
					// The separator is added only when parameters precede it, so the query never
					// starts with "&".
					if (pollQueryString.length() > 0) {
						pollQueryString += "&";
					}
					pollQueryString += "rcs.metaChanged=1";
				}
				
				// send request and get data to apply client-side
				WTRcsConfig rcsConfig = pollServerForChanges(pollQueryString);
	
				// if settings from server were returned, apply
				if (rcsConfig != null) {
					processRemoteConfig(rcsConfig);
				}

				// remember meta data snapshot until next run so we can check for changes in app config
				updatePrevRcsMetaHash(rcsMetaQueryString);
			}
			
		} catch (Exception e) {
			// Failures are logged and not rethrown. The hash is not updated then, so the next run
			// flags the same change again.
			WTLog.e("Unable to run RCS poll task", e);
		}

		return null;		
	}

	/**
	 * Stored as the decimal string of String.hashCode, the same form rcsMetaChanged compares
	 * against.
	 */
	protected void updatePrevRcsMetaHash(String currentRcsMetaQueryString) {
		_rcsStore.set("previousMetaDataHash", String.valueOf(currentRcsMetaQueryString.hashCode()));
	}
}
