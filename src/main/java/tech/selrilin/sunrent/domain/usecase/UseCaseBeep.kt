/*
 * Asks RepositoryCar to sound the car of the user's main order, reading the order id from
 * RepositoryUser at the moment of each call.
 */
package tech.selrilin.sunrent.domain.usecase

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositoryUser

class UseCaseBeep(
    private val userRepository: RepositoryUser,
    private val carRepository: RepositoryCar
) {

    suspend fun execute(): Resource<Boolean> {
        return carRepository.beep(userRepository.mainOrderId.value)
    }
}
