/*
 * Holds a trip's id, start time as text, total cost and optional insurance, which defaults to
 * null.
 */
package tech.selrilin.sunrent.domain.models

data class Trip(
    val id: Int,
    val startTime: String,
    val totalCost: Double,
    val insurance: String? = null
)
