// Stand-in for Google Maps' Marker: a marker's position; the map that added it says how it is removed.
package com.google.android.gms.maps.model;

public abstract class Marker {

    private final LatLng position;

    protected Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public abstract void remove();
}
