/*
 * Holds the system LocationManager, taken from the application context so this object does not
 * hold on to an Activity.
 */
package com.tj.tjbase.function.locations;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位服务（系统 LocationManager）
 */
public class LocationService {

    private final LocationManager locationManager;

    public LocationService(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
