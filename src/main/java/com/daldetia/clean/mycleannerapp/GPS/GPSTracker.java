/*
 * Each getLocation call tells the listener it started, records whether either provider is enabled,
 * then reads a cached fix, GPS first. Only a found fix updates the stored coordinates and triggers
 * onTrakerSuccess. No location updates are requested, so a device without a cached fix gives no
 * position at all.
 */
package com.daldetia.clean.mycleannerapp.GPS;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known position from the GPS provider, or else the network provider.
 */
public class GPSTracker {

    private LocationManager locationManager;
    private GPSTrakerListner listner;
    /**
     * True when GPS or network is enabled, even if no fix was found.
     */
    private boolean canGetLocation;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context, GPSTrakerListner listner) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listner = listner;
    }

    /**
     * Without the location permission nothing is read and canGetLocation() stays false.
     */
    public void getLocation() {
        // Fires on every call before any check, so a start may be followed by no success call.
        listner.onStartTraker();
        try {
            canGetLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                listner.onTrakerSuccess(latitude, longitude);
            }
        } catch (SecurityException e) {
            canGetLocation = false;
        }
    }

    /**
     * Reflects the latest getLocation call; false before the first.
     */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    /**
     * 0 until a position has been read.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Like latitude, 0 until a fix is read; a later call that finds none keeps the previous value.
     */
    public double getLongitude() {
        return longitude;
    }
}
