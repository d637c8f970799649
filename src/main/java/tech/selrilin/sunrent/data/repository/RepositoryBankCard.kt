/*
 * Wraps the card and debt calls of NetworkApi, turning each ApiSuccessResponse into
 * Resource.success and each ApiErrorResponse into Resource.error carrying its error. The three
 * card calls convert the response data with convertBankCards, so callers get the card list
 * straight back after a delete or a main-card change. payDebt returns only the client from its
 * response.
 */
package tech.selrilin.sunrent.data.repository

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.api.NetworkApi
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.domain.models.BankCard
import tech.selrilin.sunrent.domain.models.User
import tech.selrilin.sunrent.utils.convertBankCards

class RepositoryBankCard(
	private val networkApi: NetworkApi
) {

	suspend fun getBankCards(): Resource<List<BankCard>> {
		return when (val response = networkApi.getBankCards()) {
			is ApiSuccessResponse -> {
				val listBankCard = response.data.convertBankCards()
				Resource.success(listBankCard)
			}
			is ApiErrorResponse -> Resource.error(response.error)
		}
	}

	/**
	 * The result is the card list from the delete response, not the removed card.
	 */
	suspend fun deleteCard(cardId: Int): Resource<List<BankCard>> {
		return when (val response = networkApi.deleteCard(cardId)) {
			is ApiSuccessResponse -> {
				val listBankCard = response.data.convertBankCards()
				Resource.success(listBankCard)
			}
			is ApiErrorResponse -> Resource.error(response.error)
		}
	}

	suspend fun setMainCard(cardId: Int): Resource<List<BankCard>> {
		return when (val response = networkApi.setMainCard(cardId)) {
			is ApiSuccessResponse -> {
				val listBankCard = response.data.convertBankCards()
				Resource.success(listBankCard)
			}
			is ApiErrorResponse -> Resource.error(response.error)
		}
	}

	suspend fun payDebt(): Resource<User> {
		return when (val response = networkApi.payDebt()) {
			is ApiSuccessResponse -> {
				// Only the client part of the response data is kept; any other fields are dropped.
				val user = response.data.client
				Resource.success(user)
			}
			is ApiErrorResponse -> Resource.error(response.error)
		}
	}

}
