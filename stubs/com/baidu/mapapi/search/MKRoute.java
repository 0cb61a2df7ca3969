// Stand-in for the Baidu map SDK's MKRoute: the points of one route and its length in metres.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKRoute {
	private final GeoPoint start;
	private final GeoPoint end;
	private final int distance;

	public MKRoute(GeoPoint start, GeoPoint end) {
		this.start = start;
		this.end = end;
		this.distance = MKSearch.distanceMetres(start, end);
	}

	public GeoPoint getStart() {
		return start;
	}

	public GeoPoint getEnd() {
		return end;
	}

	public int getDistance() {
		return distance;
	}
}
