/*
 * Holds a named map point with coordinates, a type and an optional description.
 */
package tech.selrilin.sunrent.domain.models

data class Dot(
    val lat: Double,
    val lon: Double,
    val name: String,
    val type: String,
    val description: String?,
)
