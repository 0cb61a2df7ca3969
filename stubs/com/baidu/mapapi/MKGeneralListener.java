// Stand-in for the Baidu map SDK's MKGeneralListener: key and network state callbacks.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
