// Stand-in for the Baidu map SDK's MKSearch: route searches answer with the straight line from
// start to end (error 0), or error 4 (no result) when a node has no point; answers arrive on the
// main thread as the SDK's do.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKSearch {
	public static final int ECAR_TIME_FIRST = 0;
	private MKSearchListener listener;
	private int drivingPolicy;
	private int transitPolicy;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return manager != null;
	}

	public int setDrivingPolicy(int policy) {
		drivingPolicy = policy;
		return 0;
	}

	public int setTransitPolicy(int policy) {
		transitPolicy = policy;
		return 0;
	}

	public int drivingSearch(String startCity, final MKPlanNode start, String endCity, final MKPlanNode end) {
		final boolean found = hasPoints(start, end);
		handler.post(new Runnable() {
			public void run() {
				listener.onGetDrivingRouteResult(found ? new MKDrivingRouteResult(start, end) : null, found ? 0 : 4);
			}
		});
		return 0;
	}

	public int walkingSearch(String startCity, final MKPlanNode start, String endCity, final MKPlanNode end) {
		final boolean found = hasPoints(start, end);
		handler.post(new Runnable() {
			public void run() {
				listener.onGetWalkingRouteResult(found ? new MKWalkingRouteResult(start, end) : null, found ? 0 : 4);
			}
		});
		return 0;
	}

	public int transitSearch(String city, final MKPlanNode start, final MKPlanNode end) {
		final boolean found = city != null && hasPoints(start, end);
		handler.post(new Runnable() {
			public void run() {
				listener.onGetTransitRouteResult(found ? new MKTransitRouteResult(start, end) : null, found ? 0 : 4);
			}
		});
		return 0;
	}

	public int reverseGeocode(final GeoPoint point) {
		handler.post(new Runnable() {
			public void run() {
				MKAddrInfo info = new MKAddrInfo();
				info.type = MKAddrInfo.MK_REVERSEGEOCODE;
				info.geoPt = point;
				info.strAddr = point.getLatitudeE6() / 1E6 + "," + point.getLongitudeE6() / 1E6;
				listener.onGetAddrResult(info, 0);
			}
		});
		return 0;
	}

	private static boolean hasPoints(MKPlanNode start, MKPlanNode end) {
		return start != null && end != null && start.pt != null && end.pt != null;
	}

	static int distanceMetres(GeoPoint a, GeoPoint b) {
		double lat1 = Math.toRadians(a.getLatitudeE6() / 1E6);
		double lat2 = Math.toRadians(b.getLatitudeE6() / 1E6);
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1E6);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
	}
}
