// Stand-in for the Baidu map SDK's BMapManager: the map engine, here a plain stand-in that accepts
// any non-empty key and keeps a started flag.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private final Context context;
	private boolean started;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		boolean accepted = key != null && key.length() > 0;
		if (listener != null) {
			listener.onGetPermissionState(accepted ? 0 : 300);
		}
		return accepted;
	}

	public boolean start() {
		started = true;
		return true;
	}

	public boolean stop() {
		started = false;
		return true;
	}

	public void destroy() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public Context getContext() {
		return context;
	}
}
