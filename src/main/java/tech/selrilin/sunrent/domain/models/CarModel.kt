/*
 * Immutable record pairing a model id with model and brand strings.
 */
package tech.selrilin.sunrent.domain.models

data class CarModel (
    val id: Int,
    val model: String,
    val brand: String
)
