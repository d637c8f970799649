/*
 * Declares a suspending lookup of the device's current location, which may return null.
 */
package tech.selrilin.sunrent.domain.location

import android.location.Location

interface LocationTracker {
    suspend fun getCurrentLocation(): Location?
}
