/*
 * Starts a drive for the user's main order, optionally sending a finishing selfie file, and on
 * success clears the photo repository's start selfie and stores the returned user.
 */
package tech.selrilin.sunrent.domain.usecase

import java.io.File

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositoryPhoto
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.Order

class UseCaseInitDrive(
  private val userRepository: RepositoryUser,
  private val carRepository: RepositoryCar,
  private val photoRepository: RepositoryPhoto
) {

  suspend fun execute(finishSelfie: File? = null): Resource<Order> {
    val mainOrderID = userRepository.mainOrderId.value
    // A null finishSelfie is passed through unchanged.
    val initDriveResource = carRepository.initDrive(mainOrderID, finishSelfie)

    return if (initDriveResource.status.isSuccess()) {
      photoRepository.startSelfie = null
      initDriveResource.data?.let { userRepository.setUser(it) }
      // The order is read from userRepository.oldMainOrder only after setUser has run.
      Resource.success(userRepository.oldMainOrder)
    } else {
      // Substitutes a bare Throwable so that the error result carries a throwable even when the
      // repository supplied none.
      Resource.error(initDriveResource.error ?: Throwable())
    }
  }
}
