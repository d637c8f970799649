/*
 * Loads the available cars on the IO dispatcher, passes them through UseCaseFilterCars and wraps
 * the cars that are kept in a SUCCESS resource.
 */
package tech.selrilin.sunrent.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.domain.models.Car

@Singleton
class UseCaseDownloadCars @Inject constructor(
    private val carRepository: RepositoryCar,
    private val filterCars: UseCaseFilterCars
) {
    suspend operator fun invoke(): Resource<List<Car>> {
        return withContext(Dispatchers.IO) {
            val result = carRepository.getAvailableCars()
            // An error result is returned as is. Any other status is rebuilt as SUCCESS, and null
            // data is treated as an empty list.
            if (result.status.isError()) {
                result
            } else {
                val cars = result.data ?: emptyList()
                val filteredCars = filterCars.filterCars(cars)
                Resource(Resource.Status.SUCCESS, filteredCars)
            }
        }
    }
}
