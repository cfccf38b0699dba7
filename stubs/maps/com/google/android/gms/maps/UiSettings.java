package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps UI settings: keeps the flags, shows no controls.
 */
public final class UiSettings {

    private boolean zoomControlsEnabled;
    private boolean mapToolbarEnabled;

    UiSettings() {
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        this.mapToolbarEnabled = enabled;
    }
}
