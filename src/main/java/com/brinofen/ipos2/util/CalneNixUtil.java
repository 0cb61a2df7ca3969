package com.brinofen.ipos2.util;

import com.brinofen.ipos2.IPOSApplication;

/**
 * Reports a user action of the cashier (page id, event id, label) to the wallet, which tracks it
 * through PayCallback.doTrack.
 */
public class CalneNixUtil {

	public static void dcTrack(String pageId, String eventId, String label) {
		if (IPOSApplication.STORE_BEAN != null && IPOSApplication.STORE_BEAN.payCall != null) {
			IPOSApplication.STORE_BEAN.payCall.doTrack(pageId, eventId, "click", label);
		}
	}
}
