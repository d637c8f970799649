/*
 * Keeps only the cars whose fuel is at least the minimum charge reported by the car repository.
 */
package tech.selrilin.sunrent.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.domain.models.Car

@Singleton
class UseCaseFilterCars @Inject constructor(
    private val carRepository: RepositoryCar
) {
    fun filterCars(cars: List<Car>): List<Car> {
        val charge = carRepository.getMinCharge()
        // The bound is inclusive: with a minimum of 20, a car with fuel 20 stays and one with fuel
        // 19 is dropped.
        val filteredCars = cars.filter { car -> car.fuel >= charge }
        return filteredCars
    }
}
