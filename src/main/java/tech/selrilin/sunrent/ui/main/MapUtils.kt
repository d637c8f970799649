/*
 * Suspends until the SupportMapFragment delivers its GoogleMap, then wraps it in a GoogleMapHelper
 * and hands it to the callback; for any other fragment or null, the callback is never called.
 */
package tech.selrilin.sunrent.ui.main

import android.content.Context

import androidx.fragment.app.Fragment

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun loadMap(context: Context, mapFragment: Fragment?, onMapHelperLoad: (MapHelperInf<Marker, MarkerItem>) -> Unit) {
	if (mapFragment is SupportMapFragment) {
		onMapHelperLoad(
			GoogleMapHelper(
				context,
				suspendCancellableCoroutine<GoogleMap> { continuation ->
					mapFragment.getMapAsync {
						continuation.resume(it)
					}
				}
			)
		)
	}
}
