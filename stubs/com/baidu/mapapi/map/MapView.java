// Stand-in for the Baidu map SDK's MapView: no map tiles are drawn; the view keeps its overlays,
// center, zoom and the popup shown, so screens can place and read their markers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	GeoPoint center;
	float zoom = 12;
	boolean clickEnabled;
	PopupOverlay popup;
	private boolean builtInZoomControls;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public float getZoomLevel() {
		return zoom;
	}

	public PopupOverlay getPopup() {
		return popup;
	}

	/** A tap at a point of the map, handed to the overlays from the top one down until one takes it. */
	public boolean tap(GeoPoint point) {
		for (int i = overlays.size() - 1; i >= 0; i--) {
			Overlay overlay = overlays.get(i);
			if (overlay instanceof ItemizedOverlay && ((ItemizedOverlay<?>) overlay).dispatchTap(point, this)) {
				return true;
			}
		}
		return false;
	}

	public void refresh() {
		invalidate();
	}

	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		overlays.clear();
		popup = null;
	}

	public void onSaveInstanceState(Bundle state) {
		if (center != null) {
			state.putInt("mapview_lat", center.getLatitudeE6());
			state.putInt("mapview_lon", center.getLongitudeE6());
		}
		state.putFloat("mapview_zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		if (state != null && state.containsKey("mapview_lat")) {
			center = new GeoPoint(state.getInt("mapview_lat"), state.getInt("mapview_lon"));
			zoom = state.getFloat("mapview_zoom", zoom);
		}
	}
}
