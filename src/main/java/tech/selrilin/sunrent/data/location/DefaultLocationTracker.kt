package tech.selrilin.sunrent.data.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import tech.selrilin.sunrent.domain.location.LocationTracker

class DefaultLocationTracker @Inject constructor(
    private val locationClient: FusedLocationProviderClient,
    private val application: Application
) : LocationTracker {

    /**
     * Null without a location permission, with location turned off, or when the client has no fix.
     */
    override suspend fun getCurrentLocation(): Location? {
        val hasFineLocation = ContextCompat.checkSelfPermission(
            application, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val hasCoarseLocation = ContextCompat.checkSelfPermission(
            application, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isLocationEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!(hasFineLocation || hasCoarseLocation) || !isLocationEnabled) return null

        return locationClient.lastLocation.await()
    }
}

/**
 * The task's result, or null when it fails or is cancelled.
 */
private suspend fun <T> Task<T>.await(): T? = suspendCancellableCoroutine { cont ->
    // Runs on the completing thread, so no main looper is needed.
    addOnCompleteListener(Runnable::run) { task ->
        cont.resume(if (task.isSuccessful) task.result else null)
    }
}
