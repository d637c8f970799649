/*
 * Describes the map operations the main screen uses, in terms independent of a map SDK. It covers
 * camera and location, zone and dot overlays with visibility switches, click callbacks, and car
 * items that can be added, cleared and highlighted by id. MARKER is the marker type passed to
 * click callbacks, and KICK is the item type given to addKicks.
 */
package tech.selrilin.sunrent.ui.main

import android.content.Context

import tech.selrilin.sunrent.domain.models.Dot
import tech.selrilin.sunrent.domain.models.Zone

interface MapHelperInf<MARKER, KICK> {
  fun setUserLocation(lat: Double, lon: Double)
  fun removeUserLocation()
  fun animateCamera(lat: Double, lon: Double, zoom: Float)
  fun moveCamera(lat: Double, lon: Double, zoom: Float)
  fun applyMapSettings()

  fun createUsageZones(zones: List<Zone>, initialVisible: Boolean)
  fun createFinishZones(zones: List<Zone>, initialVisible: Boolean)
  fun createDots(context: Context, dots: List<Dot>, initialVisible: Boolean, click: (MARKER) -> Boolean)

  fun setDotsVisibility(visible: Boolean)
  fun setFinishZonesVisibility(visible: Boolean)
  fun setUsageZonesVisibility(visible: Boolean)

  fun setOnMapClick(click: (lat: Double, lon: Double) -> Unit)
  fun setOnMarkerClick(p: (MARKER) -> Boolean)

  fun removeKicks()
  fun addKicks(kicks: List<KICK>)
  suspend fun enableCarById(kickId: Int)
  suspend fun disableCarById(kickId: Int)

  fun setMyLocationEnabled(enabled: Boolean)
  fun setMyLocationButtonEnabled(enabled: Boolean)
}
