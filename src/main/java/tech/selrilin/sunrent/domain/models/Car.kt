/*
 * Immutable car record joining coordinates, plate, CarModel, fuel, cruising range and Flags.
 */
package tech.selrilin.sunrent.domain.models

data class Car (
    val id: Int,
    val lat: Double,
    val lon: Double,
    val gosnomer: String,
    val model: CarModel,
    val fuel: Int,
    val cruisingRange: Int,
    val flags: Flags,
    val isInOrder: Boolean = false
)
