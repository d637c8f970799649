/*
 * Passes a map marker click to the activity's onMarkerClick and returns its Boolean result.
 */
package tech.selrilin.sunrent.ui.main

import com.google.android.gms.maps.model.Marker

class MarkerClickListener(private val main: ActivityMain) : Function1<Marker, Boolean> {

    override fun invoke(marker: Marker): Boolean = with(main) {
        onMarkerClick(marker)
    }
}
