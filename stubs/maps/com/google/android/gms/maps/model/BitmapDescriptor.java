package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps marker image: keeps the drawable resource id, loads nothing.
 */
public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
