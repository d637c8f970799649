/*
 * Parks the car for the user's main order, then stores the returned user and answers with the
 * repository's oldMainOrder.
 */
package tech.selrilin.sunrent.domain.usecase

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.Order

class UseCasePark(
  private val userRepository: RepositoryUser,
  private val carRepository: RepositoryCar
) {

  suspend fun execute(): Resource<Order> {
    val mainOrderID = userRepository.mainOrderId.value
    val parkResource = carRepository.park(mainOrderID)
    return if (parkResource.status.isSuccess()) {
      // setUser runs before oldMainOrder is read.
      userRepository.setUser(parkResource.data)
      Resource.success(userRepository.oldMainOrder)
    } else {
      // A bare Throwable stands in when the failed result has no error of its own.
      Resource.error(parkResource.error ?: Throwable())
    }
  }
}
