/*
 * Stand-in for Baidu's location record (com.baidu.mapapi.map.LocationData, map SDK 2.x) that the
 * location overlay shows.
 */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	/** Radius of the fix in metres. */
	public float accuracy;
	/** Heading in degrees clockwise from north. */
	public float direction;
}
