/*
 * Holds the cars from an API response in a mutable ArrayList.
 */
package tech.selrilin.sunrent.data.api.models.response

import java.util.ArrayList

import tech.selrilin.sunrent.domain.models.Car

data class ResponseCars(
    val cars: ArrayList<Car>
)
