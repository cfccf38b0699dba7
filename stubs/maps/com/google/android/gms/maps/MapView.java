package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Maps view: holds one GoogleMap, draws nothing. Right after the map is
 * handed out, its load callback runs once, as if the tiles had loaded.
 */
public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    /**
     * Posts callback.onMapReady(map) on the main looper, then posts the map's load callback.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(() -> {
            callback.onMapReady(map);
            handler.post(map::onLoaded);
        });
    }
}
