package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the map clustering manager: keeps the items and, on each clustering pass, groups
 * them and hands the groups to the renderer, synchronously.
 * <p>
 * Grouping rule: items whose latitude and longitude are equal once rounded to 3 decimals (about
 * 100 m) form one group. The renderer decides which groups are drawn as clusters.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;

    /**
     * Starts with a DefaultClusterRenderer.
     */
    public ClusterManager(Context context, GoogleMap map) {
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    public Collection<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        // Only swaps: old markers stay, nothing reclusters; the library clears them and clusters
        // again.
        this.renderer = renderer;
    }

    /**
     * Groups the items (see the class comment) in the order they were added and renders the
     * groups.
     */
    public void cluster() {
        Map<LatLng, List<T>> groups = new LinkedHashMap<>();
        for (T item : items) {
            LatLng key = new LatLng(Math.round(item.getPosition().latitude * 1000) / 1000.0,
                    Math.round(item.getPosition().longitude * 1000) / 1000.0);
            List<T> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(item);
        }
        List<Cluster<T>> clusters = new ArrayList<>();
        for (List<T> group : groups.values()) {
            clusters.add(new Group<>(group));
        }
        renderer.render(clusters);
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    /**
     * @return false, so the map shows the marker's info window
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Always false; the library lets its click listeners decide.
        return false;
    }

    /**
     * A group of items placed at the mean of their positions.
     */
    private static final class Group<T extends ClusterItem> implements Cluster<T> {

        private final List<T> items;

        Group(List<T> items) {
            this.items = items;
        }

        @Override
        public LatLng getPosition() {
            double latitude = 0;
            double longitude = 0;
            for (T item : items) {
                latitude += item.getPosition().latitude;
                longitude += item.getPosition().longitude;
            }
            return new LatLng(latitude / items.size(), longitude / items.size());
        }

        @Override
        public Collection<T> getItems() {
            return Collections.unmodifiableList(items);
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
