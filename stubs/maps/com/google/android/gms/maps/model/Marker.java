package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for a Google Maps marker: keeps the values of the options it was added with, draws
 * nothing.
 */
public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final String snippet;
    private final String title;
    /**
     * All fields are fixed, with no setters, unlike Google Maps' Marker.
     */
    private final List<Marker> mapMarkers;

    /**
     * Made by GoogleMap.addMarker.
     *
     * @param mapMarkers the map's marker list, which remove() takes this marker out of
     */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.snippet = options.getSnippet();
        this.title = options.getTitle();
        this.mapMarkers = mapMarkers;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Takes this marker off its map.
     */
    public void remove() {
        mapMarkers.remove(this);
    }
}
