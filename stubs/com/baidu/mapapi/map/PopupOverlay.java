// Stand-in for the Baidu map SDK's PopupOverlay: the popup shown over a point of the map.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {
	private final MapView mapView;
	private final PopupClickListener listener;
	private Bitmap[] bitmaps;
	private GeoPoint point;
	private boolean showing;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.mapView = mapView;
		this.listener = listener;
	}

	public void showPopup(Bitmap[] bitmaps, GeoPoint point, int yOffset) {
		this.bitmaps = bitmaps;
		this.point = point;
		this.showing = true;
		if (mapView != null) {
			mapView.popup = this;
		}
	}

	public void showPopup(Bitmap bitmap, GeoPoint point, int yOffset) {
		showPopup(new Bitmap[] { bitmap }, point, yOffset);
	}

	public void hidePop() {
		showing = false;
		if (mapView != null && mapView.popup == this) {
			mapView.popup = null;
		}
	}

	public boolean isShowing() {
		return showing;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public void click(int index) {
		if (showing && listener != null && bitmaps != null && index < bitmaps.length) {
			listener.onClickedPopup(index);
		}
	}
}
