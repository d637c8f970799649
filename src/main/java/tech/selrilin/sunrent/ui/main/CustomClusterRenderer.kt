/*
 * Draws car markers and clusters for a map ClusterManager. Cars in an order get the ic_select icon
 * at zIndex 0.3, and other cars get a charge-based dot at 0.2, so ordered cars draw on top. Each
 * rendered marker is tagged with its Car. The zoom level is refreshed by onCameraMove once this
 * renderer is registered as the camera-move listener. Groups are kept as separate markers when
 * zoom is above 18 or when they have fewer than 49 items.
 */
package tech.selrilin.sunrent.ui.main

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import tech.selrilin.sunrent.App
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.extensions.getBitmapFromVector

class CustomClusterRenderer(
    private val context: Context,
    private val map: GoogleMap,
    private var zoom: Float,
    clusterManager: ClusterManager<MarkerItem>,
) : DefaultClusterRenderer<MarkerItem>(context, map, clusterManager),
    GoogleMap.OnCameraMoveListener {


    override fun onBeforeClusterItemRendered(item: MarkerItem, markerOptions: MarkerOptions) {
        val fuel = item.car.fuel
        if (item.car.isInOrder) {
            markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(
                    getBitmapFromVector(
                        App.INSTANCE,
                        R.drawable.ic_select
                    )
                )
            ).zIndex(0.3f)
        }
        else {
            markerOptions.icon(
                MarkersDotsHelper.getBitmapByCharge(
                    fuel,
                    App.INSTANCE
                )
            ).zIndex(0.2f)
        }
        // The final options are also kept on the item itself.
        item.markerOptions = markerOptions
    }

    override fun onBeforeClusterRendered(cluster: Cluster<MarkerItem>, markerOptions: MarkerOptions) {
        markerOptions.zIndex(0.2f)
        // Only zIndex is set here; the base class fills in the rest of the cluster marker options.
        super.onBeforeClusterRendered(cluster, markerOptions)
    }

    override fun getMarker(clusterItem: MarkerItem?): Marker? {
        // An item with no rendered marker returns null and gets no tag.
        val result = super.getMarker(clusterItem) ?: return null
        result.tag = clusterItem?.car
        return result
    }


    override fun onCameraMove() {
        zoom = map.cameraPosition.zoom
    }

    /**
     * Example: at zoom 17 a 60-item group goes on to DefaultClusterRenderer's own check, while a
     * 48-item group, or any group at zoom 18.5, is drawn as separate markers.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<MarkerItem>): Boolean {
        if (zoom > 18F) {
            return false
        }
        if (cluster.items.size < 49) {
            return false
        }
        return super.shouldRenderAsCluster(cluster)
    }

    override fun getDescriptorForCluster(cluster: Cluster<MarkerItem>): BitmapDescriptor {
        // Every cluster gets the same bitmap, whatever its size.
        val bitmap =
            MarkersDotsHelper.getClusterBitmap(
                context
            )
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
