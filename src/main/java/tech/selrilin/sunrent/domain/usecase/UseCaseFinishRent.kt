/*
 * Finishes the current rent. It first checks that every finish photo file still exists, then sends
 * the main order id, the current coordinates and the photos to the car repository. The photos are
 * cleared only after a successful finish, so after a failure they stay available for another
 * attempt.
 */
package tech.selrilin.sunrent.domain.usecase

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositoryPhoto
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.location.LocationTracker
import tech.selrilin.sunrent.domain.models.Report
import tech.selrilin.sunrent.extensions.getTranslate

class UseCaseFinishRent(
    private val userRepository: RepositoryUser,
    private val carRepository: RepositoryCar,
    private val photoRepository: RepositoryPhoto,
    private val locationTracker: LocationTracker
) {
    suspend fun execute(): Resource<Report> {
        // check photos and remove deleted files
        val iterator = photoRepository.finishPhotos.iterator()
        var isAllFilesExists = true
        while (iterator.hasNext()) {
            val file = iterator.next()
            if (!file.exists()) {
                // Removing through the iterator is how entries can be dropped during iteration.
                // Missing files are pruned even though this call then returns an error.
                iterator.remove()
                isAllFilesExists = false
            }
        }
        if (!isAllFilesExists) {
            val text = getTranslate("8_0_2-5")
            return Resource.error(Throwable(text))
        }

        val location = locationTracker.getCurrentLocation()  // Get current location
        val orderId = userRepository.mainOrderId.value
        // Without a location fix, both coordinates fall back to 0.0.
        val latitude = location?.latitude ?: 0.0
        val longitude = location?.longitude ?: 0.0

        val result = carRepository.finish(
            orderId,
            latitude,
            longitude,
            photoRepository.finishPhotos
        )

        if (result.status.isSuccess()) {
            photoRepository.clearFinishPhotos()
        }
        return result
    }
}
