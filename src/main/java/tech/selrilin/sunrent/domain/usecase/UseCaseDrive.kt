/*
 * Starts driving for the user's main order by calling the car repository with that order's id. On
 * success, the returned data is stored as the user and the main order is read back.
 */
package tech.selrilin.sunrent.domain.usecase

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.Order

class UseCaseDrive(
    private val userRepository: RepositoryUser,
    private val carRepository: RepositoryCar
) {
    suspend fun execute() : Resource<Order> {
        val orderId = userRepository.mainOrderId.value
        val result = carRepository.drive(orderId)
        return if (result.status.isSuccess()) {
            userRepository.setUser(result.data)
            val order = userRepository.getOldMainOrder()
            Resource.success(order)
        } else {
            // When the failed result has no error attached, a bare Throwable is used so the
            // returned resource still carries an error.
            Resource.error(result.error ?: Throwable())
        }
    }
}
