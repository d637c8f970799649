/*
 * Buys a bonus pack by id and, on success, stores the client returned by RepositoryBonuses as the
 * current user, giving callers only whether the purchase succeeded.
 */
package tech.selrilin.sunrent.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.data.repository.RepositoryBonuses
import tech.selrilin.sunrent.data.repository.RepositoryUser

@Singleton
class InteractorBuyBonuses @Inject constructor(
    private val bonusesRepository: RepositoryBonuses,
    private val userRepository: RepositoryUser
) {

    suspend operator fun invoke(id: Int): ApiResponse<Unit> {
        val response = bonusesRepository.buyBonusPacks(id)
        if (response is ApiSuccessResponse) {
            userRepository.setUser(response.data.client)
        }
        // The payload is dropped: success becomes ApiSuccessResponse(Unit), and any other response
        // is taken as an ApiErrorResponse whose error is rewrapped so that its type becomes Unit.
        return if (response is ApiSuccessResponse) {
            response.data
            ApiSuccessResponse(Unit)
        } else {
            response as ApiErrorResponse
            ApiErrorResponse(response.error)
        }
    }
}
