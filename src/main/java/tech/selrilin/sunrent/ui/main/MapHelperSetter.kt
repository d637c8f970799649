/*
 * Stores the map helper it receives on the activity, replacing any earlier one.
 */
package tech.selrilin.sunrent.ui.main

import com.google.android.gms.maps.model.Marker

class MapHelperSetter(private val main: ActivityMain) : Function1<MapHelperInf<Marker, MarkerItem>, Unit> {

    override fun invoke(helper: MapHelperInf<Marker, MarkerItem>) = with(main) {
        mapHelper = helper
    }
}
