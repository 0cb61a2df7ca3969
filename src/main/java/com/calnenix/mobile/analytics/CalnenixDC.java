package com.calnenix.mobile.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Short form for the app's event calls: records a custom event with the given
 * name/value pairs.
 */
public class CalnenixDC {

	/**
	 * nameValues holds names at even and values at odd indexes; a last name without a
	 * value is ignored.
	 */
	public static void dcTrack(String eventPath, String[] nameValues) {
		Map<String, String> customData = new HashMap<String, String>();
		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			customData.put(nameValues[i], nameValues[i + 1]);
		}
		WTDataCollector.getInstance().onCustomEvent(eventPath, eventPath, customData);
	}
}
