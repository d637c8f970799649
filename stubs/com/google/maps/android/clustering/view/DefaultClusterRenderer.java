// Stand-in for android-maps-utils' DefaultClusterRenderer: puts the ClusterManager stand-in's groups on the map,
// one marker per group that shouldRenderAsCluster accepts, else one marker per item. The hooks a subclass
// overrides dress each marker's options before it is added. An item that stays unclustered keeps its marker
// (and whatever icon was set on it) across regroupings.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private static final int MIN_CLUSTER_SIZE = 4;

    private final ClusterManager<T> clusterManager;
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final Map<Marker, T> markerItems = new HashMap<>();
    private final List<Marker> clusterMarkers = new ArrayList<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    /** Markers appear at once here, animated or not. */
    public void setAnimation(boolean animate) {
    }

    public void onClustersChanged(List<Cluster<T>> clusters) {
        for (Marker marker : clusterMarkers) marker.remove();
        clusterMarkers.clear();
        Set<T> shown = new HashSet<>();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                clusterMarkers.add(clusterManager.getClusterMarkerCollection().addMarker(options));
                continue;
            }
            for (T item : cluster.getItems()) {
                shown.add(item);
                Marker marker = itemMarkers.get(item);
                if (marker != null) {
                    marker.setPosition(item.getPosition());
                    continue;
                }
                MarkerOptions options = new MarkerOptions().position(item.getPosition());
                if (item.getZIndex() != null) options.zIndex(item.getZIndex());
                onBeforeClusterItemRendered(item, options);
                marker = clusterManager.getMarkerCollection().addMarker(options);
                itemMarkers.put(item, marker);
                markerItems.put(marker, item);
            }
        }
        for (Iterator<Map.Entry<T, Marker>> it = itemMarkers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<T, Marker> entry = it.next();
            if (shown.contains(entry.getKey())) continue;
            entry.getValue().remove();
            markerItems.remove(entry.getValue());
            it.remove();
        }
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        markerOptions.icon(getDescriptorForCluster(cluster));
    }

    /** Null: the map's default pin. */
    protected BitmapDescriptor getDescriptorForCluster(Cluster<T> cluster) {
        return null;
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getItems().size() >= MIN_CLUSTER_SIZE;
    }

    /** The marker of an item drawn on its own, or null. */
    public Marker getMarker(T clusterItem) {
        return itemMarkers.get(clusterItem);
    }

    public T getClusterItem(Marker marker) {
        return markerItems.get(marker);
    }
}
