/*
 * Shows the current location on the map's user marker at once, then every second, skipping any
 * tick where the location or the map helper is null.
 */
package tech.selrilin.sunrent.ui.main

import android.annotation.SuppressLint
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/*
Updating user location on map
 */
@SuppressLint("MissingPermission")
internal suspend fun collectLocationUpdates(activity: ActivityMain) = with(activity) {
    viewModel.getCurrentLocation()?.let {
        mapHelper?.setUserLocation(it.latitude, it.longitude)
    }
    // Runs until the calling coroutine is cancelled.
    while (true) {
        delay(1.seconds)
        viewModel.getCurrentLocation()?.let {
            mapHelper?.setUserLocation(it.latitude, it.longitude)
        }
    }

}
