/*
 * Callbacks for location tracking: one when tracking starts, one carrying the resulting latitude
 * and longitude.
 */
package com.daldetia.clean.mycleannerapp.GPS;

public interface GPSTrakerListner {
    void onStartTraker();

    void onTrakerSuccess(Double latitude, Double longitude);
}
