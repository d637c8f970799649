/*
 * Wraps one GoogleMap to draw the rental map: a user location marker, usage and finish zone
 * polygons, dot markers and clustered car markers. Shapes and dot markers are kept in lists so
 * later visibility calls can toggle them. Cars go through a ClusterManager whose renderer holds
 * their markers. The helper is built with a ready map. The create and add methods supply what the
 * visibility, click and car highlight methods later act on, and those methods do nothing to items
 * not yet added.
 */
package tech.selrilin.sunrent.ui.main

import android.content.Context

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.domain.models.Car
import tech.selrilin.sunrent.domain.models.Dot
import tech.selrilin.sunrent.domain.models.Zone
import tech.selrilin.sunrent.extensions.addOpacityToColor
import tech.selrilin.sunrent.extensions.convertToIntColor
import tech.selrilin.sunrent.extensions.getBitmapFromVector

class GoogleMapHelper(
  private val context: Context,
  private val map: GoogleMap
) : MapHelperInf<Marker, MarkerItem> {

  // object for marker location
  private var markerLocation: Marker? = null

  // Declare a variable for the cluster manager.
  private val clusterManager: ClusterManager<MarkerItem> = ClusterManager<MarkerItem>(
    context,
    map
  )

  /**
   * Marker registry of the cluster manager; createDots takes a separate collection from it so dot
   * clicks get their own listener.
   */
  private val markerManager: MarkerManager = clusterManager.markerManager

  // zones usage
  private val zonesUsage: ArrayList<Polygon> = ArrayList()

  // zones finish
  private val zonesFinish: ArrayList<Polygon> = ArrayList()

  // dots
  private val mDots: ArrayList<Marker> = ArrayList()

  // kicks
  private var mKicks: List<MarkerItem> = listOf()

  /**
   * The renderer is built with the camera's current zoom and installed before any clustering runs.
   * Camera moves go to the renderer, and the idle listener lets the cluster manager recluster once
   * the camera settles.
   */
  init {
    with(map) {
      val cc =
        CustomClusterRenderer(context, this, map.cameraPosition.zoom, clusterManager)
      cc.setAnimation(true)
      setOnCameraMoveListener(cc)
      clusterManager.renderer = cc
      setOnCameraIdleListener(clusterManager)
    }
  }

  override fun setUserLocation(lat: Double, lon: Double) {
    if (markerLocation != null)
      markerLocation?.position = LatLng(lat, lon)
    else {
      markerLocation = map.addMarker(
        MarkerOptions()
          .position(LatLng(lat, lon))
          .icon(
            BitmapDescriptorFactory.fromBitmap(
              getBitmapFromVector(
                context,
                R.drawable.my_location
              )
            )
          )
      )
    }
  }

  override fun removeUserLocation() {
    // do nothing
  }

  override fun animateCamera(lat: Double, lon: Double, zoom: Float) {
    map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), zoom))
  }

  override fun moveCamera(lat: Double, lon: Double, zoom: Float) {
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), zoom))
  }

  /**
   * Tilt and rotation stay off for the map's life, while the my-location button can be turned back
   * on with setMyLocationButtonEnabled.
   */
  override fun applyMapSettings() {
    with(map.uiSettings) {
      isTiltGesturesEnabled = false
      isRotateGesturesEnabled = false
      isMyLocationButtonEnabled = false
    }
  }

  /**
   * Each zone becomes one polygon from its points in order, with stroke and fill colors built from
   * the zone's color and opacity values. Calls append, so polygons from earlier calls stay on the
   * map and in zonesUsage.
   */
  override fun createUsageZones(zones: List<Zone>, initialVisible: Boolean) {
    zones.forEach { zone ->
      zonesUsage.add(
        map.addPolygon(
          with(PolygonOptions()) {
            zone.polygon.forEach { point ->
              add(LatLng(point.lat, point.lng))
            }
            strokeColor(addOpacityToColor(zone.strokeOpacity, convertToIntColor(zone.strokeColor)))
            fillColor(addOpacityToColor(zone.fillOpacity, convertToIntColor(zone.fillColor)))
            visible(initialVisible)
          }
        )
      )
    }
  }

  /**
   * Same construction as createUsageZones, but stored in zonesFinish so the two groups can be
   * shown and hidden independently.
   */
  override fun createFinishZones(zones: List<Zone>, initialVisible: Boolean) {
    zones.forEach { zone ->
      zonesFinish.add(
        map.addPolygon(
          with(PolygonOptions()) {
            zone.polygon.forEach { p ->
              add(LatLng(p.lat, p.lng))
            }
            strokeColor(addOpacityToColor(zone.strokeOpacity, convertToIntColor(zone.strokeColor)))
            fillColor(addOpacityToColor(zone.fillOpacity, convertToIntColor(zone.fillColor)))
            visible(initialVisible)
          }
        )
      )
    }
  }

  override fun createDots(
    context: Context,
    dots: List<Dot>,
    initialVisible: Boolean,
    click: (Marker) -> Boolean
  ) {
    // Dots go into their own marker collection, so this click callback only receives dot markers;
    // if no collection is returned, no dots are added.
    val mDotsManager: MarkerManager.Collection = markerManager?.newCollection() ?: return
    if (mDotsManager != null) {
      mDotsManager.setOnMarkerClickListener { click(it) }
      for (dot in dots) {
        mDotsManager.addMarker(markerOptions(context, dot))?.run {
          // The Dot is stored as the tag so click handlers can read it back from the marker, and
          // the marker is kept for setDotsVisibility.
          tag = dot
          isVisible = initialVisible
          mDots.add(this)
        }
      }
    }
  }

  /**
   * zIndex 0.1 keeps dots beneath car markers that disable and enable raise to 0.2 or 0.3.
   */
  private fun markerOptions(context: Context, dot: Dot): MarkerOptions {
    return MarkerOptions()
      .position(LatLng(dot.lat, dot.lon))
      .icon(BitmapDescriptorFactory.fromBitmap(MarkersDotsHelper.getDotBitmap(context, dot)))
      .zIndex(0.1f)
  }

  override fun setDotsVisibility(visible: Boolean) {
    mDots.forEach { marker ->
      marker.isVisible = visible
    }
  }

  override fun setFinishZonesVisibility(visible: Boolean) {
    zonesFinish.forEach { zone -> zone.isVisible = visible }
  }

  override fun setUsageZonesVisibility(visible: Boolean) {
    zonesUsage.forEach { zone -> zone.isVisible = visible }
  }

  override fun setOnMapClick(click: (lat: Double, lon: Double) -> Unit) {
    map.setOnMapClickListener {
      click(it.latitude, it.longitude)
    }
  }

  /**
   * Plain map markers go straight to the map listener, while a clicked cluster item is first
   * resolved to its rendered marker. The callback's result is ignored there and false is returned,
   * so the cluster manager does not consume the click.
   */
  override fun setOnMarkerClick(p: (Marker) -> Boolean) {
    map.setOnMarkerClickListener { marker -> p(marker) }
    clusterManager.setOnClusterItemClickListener { item ->
      val cc = (clusterManager.renderer as CustomClusterRenderer)
      val marker = cc.getMarker(item)
      if (marker != null)
        p(marker)
      false
    }
  }

  override fun removeKicks() {
    clusterManager.clearItems()
    clusterManager.cluster()
  }

  /**
   * The cluster manager keeps items from earlier calls until removeKicks clears them, while mKicks
   * is replaced; cluster() then redraws the markers.
   */
  override fun addKicks(kicks: List<MarkerItem>) {
    mKicks = kicks
    clusterManager.addItems(kicks)
    clusterManager.cluster()
  }

  override suspend fun enableCarById(kickId: Int) {
    // The first car with a matching id is used; when the renderer returns no marker for it, enable
    // receives null and nothing changes.
    val item = withContext(Dispatchers.IO) { mKicks.find { it.car.id == kickId } }
    val cc = (clusterManager.renderer as CustomClusterRenderer)
    val marker = cc.getMarker(item)

    enable(marker)
  }

  override suspend fun disableCarById(kickId: Int) {
    val item = withContext(Dispatchers.IO) { mKicks.find { it.car.id == kickId } }
    val cc = (clusterManager.renderer as CustomClusterRenderer)
    val marker = cc.getMarker(item)

    disable(marker)
  }

  /**
   * Turning this on needs location permission already granted, otherwise the Maps SDK throws a
   * SecurityException.
   */
  override fun setMyLocationEnabled(enabled: Boolean) {
    map.isMyLocationEnabled = enabled
  }

  override fun setMyLocationButtonEnabled(enabled: Boolean) {
    map.uiSettings.isMyLocationButtonEnabled = enabled
  }

  /**
   * The selection icon and zIndex 0.3 draw the chosen car above other cars and dots.
   */
  private fun enable(marker: Marker?) {
    marker?.setIcon(
      BitmapDescriptorFactory.fromBitmap(
        getBitmapFromVector(
          this.context,
          R.drawable.ic_select
        )
      )
    )
    marker?.zIndex = 0.3f
  }

  /**
   * The normal icon comes from the fuel value of the Car stored in the marker tag. Markers without
   * a Car tag keep their current icon, and zIndex 0.2 puts a car back below the 0.3 of a selected
   * one.
   */
  private fun disable(marker: Marker?) {
    if (marker == null) return
    val kick = marker.tag as? Car ?: return
    marker.setIcon(
      MarkersDotsHelper.getBitmapByCharge(kick.fuel, context)
    )
    marker.zIndex = 0.2f
  }
}
