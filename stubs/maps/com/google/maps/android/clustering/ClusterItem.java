package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the map clustering item: something placed on the map.
 */
public interface ClusterItem {

    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
