// Stand-in for the Baidu map SDK's MKTransitRouteResult: the plans a transit search found.
package com.baidu.mapapi.search;

public class MKTransitRouteResult {
	private final MKTransitRoutePlan plan;

	public MKTransitRouteResult(MKPlanNode start, MKPlanNode end) {
		this.plan = new MKTransitRoutePlan(new MKRoute(start.pt, end.pt));
	}

	public int getNumPlan() {
		return 1;
	}

	public MKTransitRoutePlan getPlan(int index) {
		return plan;
	}
}
