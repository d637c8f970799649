/*
 * Forwards each map click's latitude and longitude to the activity's onMapClick.
 */
package tech.selrilin.sunrent.ui.main

class MapClickListener(private val main: ActivityMain) : Function2<Double, Double, Unit> {

    override fun invoke(latitude: Double, longitude: Double) = with(main) {
        onMapClick(latitude, longitude)
    }
}
