// Stand-in for android-maps-utils' ClusterManager: keeps the items, groups them on a grid of about 100 px at
// the camera's zoom, and hands the groups to its renderer, which puts the markers on the map. cluster() and
// each camera idle regroup at once. A tap on an item's marker goes to the item click listener.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener {

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static final double CELL_PX = 100;

    private final GoogleMap map;
    private final MarkerManager markerManager;
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    private final Set<T> items = new LinkedHashSet<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        markerManager = new MarkerManager(map);
        markers = markerManager.newCollection();
        clusterMarkers = markerManager.newCollection();
        markers.setOnMarkerClickListener(marker -> {
            T item = renderer.getClusterItem(marker);
            return item != null && onClusterItemClickListener != null
                    && onClusterItemClickListener.onClusterItemClick(item);
        });
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public MarkerManager getMarkerManager() {
        return markerManager;
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    public MarkerManager.Collection getClusterMarkerCollection() {
        return clusterMarkers;
    }

    public DefaultClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    public void clearItems() {
        items.clear();
    }

    public boolean addItems(Collection<T> items) {
        return this.items.addAll(items);
    }

    /**
     * Grouping runs on the calling thread before cluster() returns, and uses fixed grid cells. The
     * library's cluster() hands the work to a background task that groups items by their distance
     * from one another.
     */
    public void cluster() {
        // degrees covered by CELL_PX on a 256 px world at this zoom
        double cell = CELL_PX * 360 / (256 * Math.pow(2, map.getCameraPosition().zoom));
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            String key = Math.floor(p.latitude / cell) + ":" + Math.floor(p.longitude / cell);
            List<T> list = cells.get(key);
            if (list == null) cells.put(key, list = new ArrayList<>());
            list.add(item);
        }
        List<Cluster<T>> clusters = new ArrayList<>();
        for (List<T> list : cells.values()) clusters.add(new GridCluster<>(list));
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() {
        // Regroups after every camera idle, including a plain pan. The library's default algorithm
        // reclusters only when the zoom has changed.
        cluster();
    }

    private static final class GridCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items;
        private final LatLng position;

        GridCluster(List<T> items) {
            this.items = items;
            double lat = 0, lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            // Puts the group at the average of its items' positions. The library's distance-based
            // clusters sit at the position of the item each one grew from.
            position = new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }
    }
}
