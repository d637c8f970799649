/*
 * Animates the map camera to the current location at zoom 16, unless the location or map helper is
 * null.
 */
package tech.selrilin.sunrent.ui.main

import android.annotation.SuppressLint

@SuppressLint("MissingPermission")
internal suspend fun observeLocationAfterPermission(activity: ActivityMain) = with(activity) {
    viewModel.getCurrentLocation()?.let {
        mapHelper?.animateCamera(it.latitude, it.longitude, 16f)
    }
}
