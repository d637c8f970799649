/*
 * Groups geographic zones into two separate lists, one for finishing and one for driving.
 */
package tech.selrilin.sunrent.domain.models

data class AllGeoZones(
    val finishZones: List<Zone>,
    val driveZones: List<Zone>
)
