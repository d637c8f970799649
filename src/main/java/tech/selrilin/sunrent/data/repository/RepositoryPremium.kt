/*
 * Passes premium purchase and info requests straight to NetworkApi, and unwraps the descriptions
 * and items responses into their inner lists while rebuilding errors with the same error. It also
 * keeps the chosen premium city as state: setPremiumCity writes the private mutable flow and
 * observers read the read-only view.
 */
package tech.selrilin.sunrent.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import tech.selrilin.sunrent.data.api.NetworkApi
import tech.selrilin.sunrent.data.api.models.response.ResponsePremium
import tech.selrilin.sunrent.data.api.models.response.ResponsePremiumDescriptions
import tech.selrilin.sunrent.data.api.models.response.ResponsePremiumItems
import tech.selrilin.sunrent.data.api.models.response.ResponsePremiumPurchase
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.domain.models.Description
import tech.selrilin.sunrent.domain.models.PremiumItem

class RepositoryPremium(
    private val networkApi: NetworkApi
) {

    /**
     * This starts as null until setPremiumCity is called, which is the only writer; a StateFlow
     * does not emit again when the new value equals the current one.
     */
    private val _chosenPremiumCity: MutableStateFlow<Description?> = MutableStateFlow(null)
    val chosenPremiumCity: StateFlow<Description?> = _chosenPremiumCity

    suspend fun buyPremium(id: Int): ApiResponse<ResponsePremiumPurchase> {
        return networkApi.buyPremium(id)
    }

    suspend fun getPremiumInfo(): ApiResponse<ResponsePremium> {
        return networkApi.getPremiumInfo()
    }

    suspend fun getDescriptions(): ApiResponse<List<Description>> {
        return when (val response = networkApi.getPremiumDescriptions()) {
            is ApiErrorResponse -> ApiErrorResponse(response.error)
            is ApiSuccessResponse -> ApiSuccessResponse((response.data as ResponsePremiumDescriptions).descriptions)
        }
    }

    /**
     * The list type is nullable, so a null premiumItems in the payload reaches callers as a
     * success holding null, not as an error.
     */
    suspend fun getPremiumItems(): ApiResponse<List<PremiumItem>?> {
        val response = networkApi.getPremiumItems()
        return when (response) {
            is ApiErrorResponse -> ApiErrorResponse(response.error)
            is ApiSuccessResponse -> ApiSuccessResponse((response.data as ResponsePremiumItems).premiumItems)
        }
    }

    fun setPremiumCity(description: Description) {
        _chosenPremiumCity.value = description
    }
}
