/*
 * Loads premium descriptions, stores one of them as the premium city and returns the full list
 * sorted by city. The stored entry is chosen from the repository's order before sorting.
 */
package tech.selrilin.sunrent.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.data.repository.RepositoryPremium
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.Description

@Singleton
class UseCaseLoadPremiumDescriptions @Inject constructor(
  private val premiumRepository: RepositoryPremium,
  private val userRepository: RepositoryUser
) {
  suspend operator fun invoke(): ApiResponse<List<Description>> {
    return when (val response = premiumRepository.getDescriptions()) {
      is ApiSuccessResponse -> {
        // Example with company ids [3, 7, null]: a user with company 7 selects the entry with id
        // 7.
        val companyId = userRepository.user.value.companyId
        val descriptions = if (companyId != null) {
          response.data.find { desc -> desc.companyId == companyId }
        } else {
          null
        }
        // If the user has no company id, or has company 9, the entry with the lowest non-null id,
        // 3, is stored instead.
        if (companyId != null && descriptions != null) {
          premiumRepository.setPremiumCity(descriptions)
        } else {
          // Fall back to the lowest company id, then to the first entry
          response.data.filter { desc -> desc.companyId != null }
            .minByOrNull { desc -> desc.companyId!! }
            ?.let {
              premiumRepository.setPremiumCity(it)
            } ?: response.data.firstOrNull()?.let {
            premiumRepository.setPremiumCity(it)
          }
        }
        // Sorting yields a new list, so the premium city choice above is unaffected by it.
        ApiSuccessResponse(data = response.data.sortedBy { it.city })
      }
      is ApiErrorResponse -> response
    }
  }
}
