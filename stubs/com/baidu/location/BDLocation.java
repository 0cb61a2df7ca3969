// Stand-in for the Baidu location SDK's BDLocation: one location fix.
package com.baidu.location;

public class BDLocation {
	public static final int TypeGpsLocation = 61;
	private final double latitude;
	private final double longitude;
	private final String city;
	private final float radius;
	private final int locType;

	public BDLocation(double latitude, double longitude, String city, float radius, int locType) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.radius = radius;
		this.locType = locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}

	public float getRadius() {
		return radius;
	}

	public float getDerect() {
		return 0f;
	}

	public int getLocType() {
		return locType;
	}
}
