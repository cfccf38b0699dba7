package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Google Maps polyline: keeps a copy of the points, colour and width of the
 * options it was added with, draws nothing.
 */
public final class Polyline {

    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final List<Polyline> map;

    /**
     * Made by GoogleMap.addPolyline, with the map's list of polylines.
     */
    public Polyline(PolylineOptions options, List<Polyline> map) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
        // All fields are fixed, with no setters, unlike Google Maps' Polyline.
        this.width = options.getWidth();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    /** Takes the line off its map. */
    public void remove() {
        map.remove(this);
    }
}
