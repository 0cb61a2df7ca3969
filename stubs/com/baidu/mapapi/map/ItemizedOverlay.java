// Stand-in for the Baidu map SDK's ItemizedOverlay: a list of markers; a tap on the map is handed
// to onTap with the index of the marker nearest the tapped point.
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
		int nearest = -1;
		long best = Long.MAX_VALUE;
		for (int i = 0; i < items.size(); i++) {
			GeoPoint p = items.get(i).getPoint();
			long dLat = p.getLatitudeE6() - point.getLatitudeE6();
			long dLon = p.getLongitudeE6() - point.getLongitudeE6();
			long distance = dLat * dLat + dLon * dLon;
			if (distance < best) {
				best = distance;
				nearest = i;
			}
		}
		return nearest >= 0 && onTap(nearest);
	}
}
