// Stand-in for the Baidu map SDK's MyLocationOverlay: the user's own position on the map.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	protected final MapView mapView;
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}

	public boolean enableCompass() {
		compass = true;
		return true;
	}

	public void disableCompass() {
		compass = false;
	}

	protected boolean dispatchTap() {
		return false;
	}
}
