// Stand-in for the Baidu map SDK's MKRoutePlan: the routes of one driving or walking plan.
package com.baidu.mapapi.search;

public class MKRoutePlan {
	private final MKRoute route;

	public MKRoutePlan(MKRoute route) {
		this.route = route;
	}

	public int getNumRoutes() {
		return 1;
	}

	public MKRoute getRoute(int index) {
		return route;
	}

	public int getDistance() {
		return route.getDistance();
	}
}
