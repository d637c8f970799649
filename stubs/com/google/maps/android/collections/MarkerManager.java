// Stand-in for android-maps-utils' MarkerManager: groups markers into collections, each with its own click
// listener; a tap on a marker of a collection goes to that collection's listener only.
package com.google.maps.android.collections;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MarkerManager {
    private final GoogleMap map;

    public MarkerManager(GoogleMap map) {
        this.map = map;
    }

    public Collection newCollection() {
        return new Collection();
    }

    public class Collection {
        private GoogleMap.OnMarkerClickListener markerClickListener;

        public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
            markerClickListener = listener;
        }

        public Marker addMarker(MarkerOptions options) {
            return map.addMarker(options, marker -> markerClickListener != null && markerClickListener.onMarkerClick(marker));
        }
    }
}
