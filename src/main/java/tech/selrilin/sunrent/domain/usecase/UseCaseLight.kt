/*
 * Sends the light command for the user's main order to the car repository.
 */
package tech.selrilin.sunrent.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositoryUser

@Singleton
class UseCaseLight @Inject constructor(
  private val userRepository: RepositoryUser,
  private val carRepository: RepositoryCar
) {

  suspend fun execute(): Resource<Boolean> {
    val mainOrderID = userRepository.mainOrderId.value
    // The repository's result, success or error, is returned unchanged.
    return carRepository.light(mainOrderID)
  }

}
