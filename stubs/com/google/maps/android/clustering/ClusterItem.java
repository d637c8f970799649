// Stand-in for android-maps-utils' ClusterItem: an item the ClusterManager stand-in puts on the map.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();

    /** Null: the marker's z-index is left to the renderer. */
    Float getZIndex();
}
