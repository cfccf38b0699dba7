package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps marker options: keeps what is set.
 */
public final class MarkerOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private String snippet;
    private String title;

    /**
     * A null position is kept here, while the Maps library throws on null.
     */
    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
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
}
