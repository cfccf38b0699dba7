package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.List;

/**
 * Stand-in for the map clustering renderer: puts one clustering pass on the map.
 */
public interface ClusterRenderer<T extends ClusterItem> {

    /**
     * Replaces what the previous pass put on the map.
     *
     * @param clusters every group of items, including groups of one
     */
    void render(List<Cluster<T>> clusters);
}
