/*
 * Asks the car repository to open the lock for the user's main order.
 */
package tech.selrilin.sunrent.domain.usecase

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositoryUser

class UseCaseOpenLock(
  private val userRepository: RepositoryUser,
  private val carRepository: RepositoryCar
) {
  suspend fun execute(): Resource<Boolean> {
    val mainOrderId = userRepository.mainOrderId.value
    // The id is read at call time, so each call uses the current main order.
    return carRepository.openLock(mainOrderId)
  }
}
