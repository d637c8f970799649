/*
 * Describes a zone's polygon and its fill and stroke styling.
 */
package tech.selrilin.sunrent.domain.models

data class Zone(
    val id: Int,
    val polygon: List<Point>,
    val fillColor: String,
    val strokeColor: String,
    val fillOpacity: Double,
    val strokeOpacity: Double
)
