package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Google Maps map: keeps its markers, polylines, camera, style and listeners,
 * draws nothing. Every camera change is immediate, so the camera-idle listener is posted right
 * after it.
 */
public final class GoogleMap {

    /**
     * Supplies the view shown when a marker is tapped.
     */
    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraIdleListener {

        void onCameraIdle();
    }

    public interface OnMarkerClickListener {

        /**
         * @return true when the click was consumed, so no info window is shown
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {

        void onMapLoaded();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0);
    private CameraUpdate lastCameraUpdate;
    private MapStyleOptions mapStyle;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapLoadedCallback onMapLoadedCallback;
    private boolean loaded;

    public GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /**
     * @return the markers on the map, in the order they were added
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        // Moves at once, like moveCamera; the library animates over time.
        setCamera(update);
    }

    /**
     * A bounds target puts the camera on the bounds' center and keeps the zoom.
     */
    private void setCamera(CameraUpdate update) {
        lastCameraUpdate = update;
        if (update.getCameraPosition() != null) {
            cameraPosition = update.getCameraPosition();
        } else {
            // Keeps the old zoom and ignores the padding; the library picks the zoom that fits the
            // bounds within the padding.
            cameraPosition = new CameraPosition(update.getBounds().getCenter(), cameraPosition.zoom);
        }
        handler.post(() -> {
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * @return the update given to the last moveCamera or animateCamera, or null
     */
    public CameraUpdate getLastCameraUpdate() {
        return lastCameraUpdate;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.onMapLoadedCallback = callback;
    }

    /**
     * Called by MapView once the map was handed out: runs the load callback the first time only.
     */
    void onLoaded() {
        if (!loaded && onMapLoadedCallback != null) {
            loaded = true;
            onMapLoadedCallback.onMapLoaded();
        }
    }

    /**
     * @return always true
     */
    public boolean setMapStyle(MapStyleOptions style) {
        // Returns true without reading the style; the library returns false when the style cannot
        // be applied.
        this.mapStyle = style;
        return true;
    }

    public MapStyleOptions getMapStyle() {
        return mapStyle;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    /**
     * Taps a marker: calls the click listener and, unless it consumed the click, asks the info
     * window adapter for the window, then for its contents when there is no window.
     *
     * @return the info window view, or null when none is shown
     */
    public View clickMarker(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return null;
        }
        if (infoWindowAdapter == null) {
            return null;
        }
        View window = infoWindowAdapter.getInfoWindow(marker);
        return window != null ? window : infoWindowAdapter.getInfoContents(marker);
    }
}
