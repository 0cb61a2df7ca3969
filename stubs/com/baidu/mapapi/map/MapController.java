// Stand-in for the Baidu map SDK's MapController: keeps the center and zoom of its MapView.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
	}

	public void animateTo(GeoPoint point) {
		mapView.center = point;
	}

	public float setZoom(float zoom) {
		mapView.zoom = Math.max(3, Math.min(19, zoom));
		return mapView.zoom;
	}

	public void enableClick(boolean enable) {
		mapView.clickEnabled = enable;
	}

	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		int span = Math.max(Math.abs(latSpanE6), Math.abs(lonSpanE6));
		float zoom = 19;
		// Each zoom level halves the span shown; level 19 shows about 0.002 degrees.
		while (zoom > 3 && span > 2000 * Math.pow(2, 19 - zoom)) {
			zoom--;
		}
		mapView.zoom = zoom;
	}
}
