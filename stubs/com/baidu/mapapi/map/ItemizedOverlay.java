// Stand-in for the Baidu map SDK's ItemizedOverlay: a list of markers; a tap near a marker is handed
// to onTap(index), any other tap to onTap(point, mapView).
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final Drawable defaultMarker;
	protected final MapView mapView;
	private final ArrayList<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		this.defaultMarker = defaultMarker;
		this.mapView = mapView;
	}

	public void addItem(Item item) {
		if (item.getMarker() == null) {
			item.setMarker(defaultMarker);
		}
		items.add(item);
	}

	public ArrayList<Item> getAllItem() {
		return new ArrayList<Item>(items);
	}

	public Item getItem(int index) {
		return items.get(index);
	}

	public boolean removeItem(Item item) {
		return items.remove(item);
	}

	public boolean removeAll() {
		items.clear();
		return true;
	}

	public int size() {
		return items.size();
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}

	/**
	 * A tap on the map: a marker within about 100 metres of the point is tapped (onTap(index)),
	 * otherwise the map itself (onTap(point, mapView)).
	 */
	boolean dispatchTap(GeoPoint point, MapView mapView) {
		for (int i = 0; i < items.size(); i++) {
			GeoPoint p = items.get(i).getPoint();
			if (Math.abs(p.getLatitudeE6() - point.getLatitudeE6()) <= 1000
					&& Math.abs(p.getLongitudeE6() - point.getLongitudeE6()) <= 1000) {
				return onTap(i);
			}
		}
		return onTap(point, mapView);
	}
}
