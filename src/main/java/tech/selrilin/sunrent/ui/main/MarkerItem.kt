/*
 * Wraps a Car as a clustering map item placed at the car's latitude and longitude, with no title,
 * snippet or z-index. It also carries a scanned flag and settable marker options.
 */
package tech.selrilin.sunrent.ui.main

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import tech.selrilin.sunrent.domain.models.Car

data class MarkerItem(
    val car: Car,
    val isScanned: Boolean = false,
) : ClusterItem {
    override fun getPosition() = LatLng(car.lat, car.lon)
    override fun getTitle(): String? = null
    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null
    /**
     * Declared in the body, not the constructor, so the generated equals, hashCode and copy ignore
     * it.
     */
    var markerOptions: MarkerOptions? = null
}
