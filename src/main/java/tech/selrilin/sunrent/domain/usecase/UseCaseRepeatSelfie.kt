/*
 * Sends a repeated selfie through the user repository and stores the user it returns.
 */
package tech.selrilin.sunrent.domain.usecase

import java.io.File

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.User

class UseCaseRepeatSelfie(private val userRepository: RepositoryUser) {
    suspend operator fun invoke(selfie: File): Resource<User?> {
        // The lambda calls setUser only when the returned user is non-null.
        return userRepository.repeatSelfie(selfie).ifSuccess { user ->
            user?.let {
                userRepository.setUser(it)
            }
        }
    }
}
