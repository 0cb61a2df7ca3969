package com.calnenix.mobile.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

/**
 * Determines whether device is "healthy" enough to perform certain API operations
 * (battery level and network connectivity).
 */
class WTSendHealthStatus {

	private final Context _context;
	private volatile boolean _batteryIsOk;
	/**
	 * Starts at 0, so the first isOk call always reads the battery.
	 */
	private volatile long _lastBatteryCheckTime;
	
	protected WTSendHealthStatus(Context context) {
		_context = context;
	}

	/**
	 * Returns true if battery level is above configured minimum threshold.
	 * 
	 * @return See above
	 */
	private boolean batteryIsOk() {
		boolean ok = false;
		
		try {
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			// Registering a null receiver for the sticky ACTION_BATTERY_CHANGED intent returns the
			// last broadcast without subscribing to later ones.
			Intent batteryStatus = _context.registerReceiver(null, ifilter);
		
			int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL,  -1);
	
			// A missing or zero level throws, and the catch below then treats the battery as ok.
			if (level <= 0) {
				throw new RuntimeException("Unable to determine battery level");
			}
			
			int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
			
			// For example, level 45 with scale 200 gives 22.5 percent.
			float batteryPct = 100.0F * (level / (float) scale);
			
			WTLog.i("Battery level: " + batteryPct);
			
			int dataMinBatThresh = (Integer) WTConfigSetting.BATTERY_MIN_CHG_PERCENT.getParsedValue();
	
			ok = batteryPct >= dataMinBatThresh;
			
		} catch (Exception e) {
			// if any exception, log error, and return "true" so we don't inhibit sending in this scenario
			WTLog.e("Unable to determine battery level.", e);
			ok = true;
		}
		
		return ok;
	}

	/**
	 * Returns true if network connectivity exists.
	 * 
	 * @return See above
	 */
	private boolean networkIsOk() {
		boolean ok = false;
		
		try {
			ConnectivityManager cm = (ConnectivityManager) _context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			
		    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		   
	        // A connection that is still being set up also counts as ok.
	        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
	    		ok = true;
			}
			
		} catch (Exception e) {
			
			// if any exception, log error, and return "true" so we don't inhibit sending in this scenario
			WTLog.e("Unable to determine network connectivity.", e);
			ok = true;
		}
		
		return ok;
	}
	
	/**
	 * Checks all health monitors and returns true if all indicate conditions are met
	 * for performing operations. (For example - minimum battery threshold is met.)
	 * 
	 * @return See above
	 */
	protected synchronized boolean isOk() {
		
		// don't check battery level too often (at most once per batteryCheckMs)
		long batteryCheckMs = (Integer) WTConfigSetting.BATTERY_CHECK_MILLIS.getParsedValue();
		
		// Between checks the cached _batteryIsOk is reused, while the network is checked on every
		// call.
		if ((System.currentTimeMillis() - _lastBatteryCheckTime) >= batteryCheckMs) {
			_lastBatteryCheckTime = System.currentTimeMillis();
			_batteryIsOk = batteryIsOk();
		}
		
		return (_batteryIsOk && networkIsOk());
	}
}
