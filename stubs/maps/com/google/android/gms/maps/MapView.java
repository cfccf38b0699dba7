package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Maps view: holds one GoogleMap, draws nothing. Once the map was handed
 * out and the view is shown, the map's load callback runs once, as if the tiles had loaded (a
 * hidden map view loads nothing).
 */
public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean handedOut;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lifecycle calls do nothing here; the library's map view needs them forwarded to work.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Posts callback.onMapReady(map) on the main looper, then the map's load callback if the view
     * is shown.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(() -> {
            callback.onMapReady(map);
            handedOut = true;
            if (isShown()) {
                handler.post(map::onLoaded);
            }
        });
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible && handedOut) {
            handler.post(map::onLoaded);
        }
    }
}
