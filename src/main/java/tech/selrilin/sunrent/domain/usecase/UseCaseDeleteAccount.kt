/*
 * Once the repository deletes the account, the stored user is set to null inside the ifSuccess
 * block. The repository's result is returned unchanged either way.
 */
package tech.selrilin.sunrent.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryUser

@Singleton
class UseCaseDeleteAccount @Inject constructor(
    private val userRepository: RepositoryUser
) {
    suspend operator fun invoke() : Resource<Unit> {
        val result = userRepository.deleteAccount()
        result.ifSuccess {
            userRepository.setUser(null)
        }
        return result
    }
}
