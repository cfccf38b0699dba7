package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps ready callback: receives the map of a MapView.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
