/*
 * Passes bonus-pack calls to NetworkApi. getBonusPacks unwraps the list, marks its first pack
 * chosen and rewraps it in a new ApiResponse. buyBonusPacks hands the network response back
 * unchanged.
 */
package tech.selrilin.sunrent.data.repository

import tech.selrilin.sunrent.data.api.NetworkApi
import tech.selrilin.sunrent.data.api.models.response.ResponseUser
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.domain.models.BonusPack

class RepositoryBonuses(
	private val networkApi: NetworkApi
) {

	suspend fun getBonusPacks(): ApiResponse<List<BonusPack>> {
		return when (val response = networkApi.getBonusPacks()) {
			is ApiSuccessResponse-> {
				val bonusPacksList = response.data.bonusPacks
				// The first pack is preselected
				if (bonusPacksList.isNotEmpty()) {
					// Sets the flag on the pack object itself. An empty list is returned as is,
					// with nothing chosen.
					bonusPacksList[0].isChosen = true
				}
				ApiSuccessResponse(bonusPacksList)
			}
			is ApiErrorResponse -> ApiErrorResponse(response.error)
		}
	}

	suspend fun buyBonusPacks(id: Int): ApiResponse<ResponseUser> {
		return networkApi.buyBonusPacks(id)
	}
}
