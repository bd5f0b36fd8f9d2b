// Stand-in for Yandex MapKit (not served here): Point, a latitude and longitude pair.
package com.yandex.mapkit.geometry;

/**
 * A point on the map, in degrees. Java, because the app's Kotlin calls getLatitude() and
 * getLongitude() by their getter names.
 */
public class Point {
    private final double latitude;
    private final double longitude;

    /** Makes the point at latitude and longitude, in that order. */
    public Point(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Latitude in degrees. */
    public double getLatitude() {
        return latitude;
    }

    /** Longitude in degrees. */
    public double getLongitude() {
        return longitude;
    }
}
