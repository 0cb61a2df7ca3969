// Stand-in for the Baidu map SDK's LocationData: the position a location overlay shows.
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
	public int satellitesNum;
	public float speed;
}
