package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for a Google Maps camera move: holds its target, either a camera position or bounds
 * with a padding.
 */
public final class CameraUpdate {

    private final CameraPosition cameraPosition;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition cameraPosition, LatLngBounds bounds, int padding) {
        this.cameraPosition = cameraPosition;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * @return the target position, or null when this update targets bounds
     */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * @return the target bounds, or null when this update targets a position
     */
    public LatLngBounds getBounds() {
        return bounds;
    }

    /**
     * @return the padding in pixels around the bounds
     */
    public int getPadding() {
        return padding;
    }
}
