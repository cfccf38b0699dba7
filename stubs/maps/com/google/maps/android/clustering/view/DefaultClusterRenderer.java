package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the default map clustering renderer: adds one marker per cluster or single item,
 * draws no icons. A group of at least MIN_CLUSTER_SIZE items is shown as one cluster marker,
 * smaller groups as one marker per item.
 */
public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {

    private static final int MIN_CLUSTER_SIZE = 4;

    private final GoogleMap map;
    private final List<Marker> markers = new ArrayList<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /**
     * Removes the markers of the previous pass, then adds the markers of this one.
     */
    @Override
    public void render(List<Cluster<T>> clusters) {
        // Removes and re-adds every marker synchronously; the library reuses markers, off the main
        // thread.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() >= MIN_CLUSTER_SIZE) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                markers.add(map.addMarker(options));
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition())
                            .title(item.getTitle())
                            .snippet(item.getSnippet());
                    onBeforeClusterItemRendered(item, options);
                    markers.add(map.addMarker(options));
                }
            }
        }
    }

    /**
     * Called before a single item's marker is added; does nothing by default.
     */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /**
     * Called before a cluster's marker is added; does nothing by default.
     */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    /**
     * @return the colour for a cluster of the given size: blue below 10, orange below 50, red from
     * 50 on
     */
    protected int getColor(int clusterSize) {
        // Three fixed colours; the library shifts hue gradually with size.
        if (clusterSize < 10) {
            return Color.BLUE;
        } else if (clusterSize < 50) {
            return Color.rgb(255, 165, 0);
        }
        return Color.RED;
    }
}
