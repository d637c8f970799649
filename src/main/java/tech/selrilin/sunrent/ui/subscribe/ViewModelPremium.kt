/*
 * Holds the premium subscription screen's state as flows and fills it from the repository and the
 * descriptions use case. loadPremiumInfo runs three requests in parallel. They store the items
 * that can be bought, the client's current subscription and the city descriptions, and the chosen
 * item is kept in step with the loaded list. buyPremium then buys the chosen item and replaces the
 * subscription with the result. Both calls raise isLoading around their work, and every failure
 * goes through setError, which keeps only the first error until clearError is called.
 */
package tech.selrilin.sunrent.ui.subscribe

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.data.repository.RepositoryPremium
import tech.selrilin.sunrent.domain.models.ClientPremium
import tech.selrilin.sunrent.domain.models.Description
import tech.selrilin.sunrent.domain.models.PremiumItem
import tech.selrilin.sunrent.domain.usecase.UseCaseLoadPremiumDescriptions

@HiltViewModel
class ViewModelPremium @Inject constructor(
    private val premiumRepository: RepositoryPremium,
    private val loadPremiumDescriptions: UseCaseLoadPremiumDescriptions
) : ViewModel() {
    /**
     * True while loadPremiumInfo or buyPremium runs; if the two overlap, whichever finishes first
     * resets it to false.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _error = MutableStateFlow<Throwable?>(null)
    val error = _error.asSharedFlow()

    // _premiums - Для выбора при покупке. Например разные варианты ценовых сетов
    private val _premiums: MutableStateFlow<List<PremiumItem>> = MutableStateFlow(emptyList())
    val premiums = _premiums.asSharedFlow()

    private val _descriptions: MutableStateFlow<List<Description>> = MutableStateFlow(emptyList())
    val descriptions = _descriptions.asStateFlow()

    private val _userSubscription = MutableStateFlow<ClientPremium?>(null)
    val userSubscription = _userSubscription.asStateFlow()

    private val _chosenItem = MutableStateFlow<PremiumItem?>(null)
    val chosenItem = _chosenItem.asStateFlow()

    fun collectPremiumCity(): StateFlow<Description?> =
        premiumRepository.chosenPremiumCity

    fun setChosenItem(item: PremiumItem) {
        _chosenItem.value = item
    }
    fun saveChosenPremiumCity(id: Int) {
        // Looks the city up by id in the loaded descriptions. An unknown id, or a call before the
        // descriptions have loaded, gives -1, so getOrNull returns null and nothing is saved.
        val index = _descriptions.value.indexOfFirst { it.id == id }
        val desc = _descriptions.value.getOrNull(index)
        if (desc != null) {
            premiumRepository.setPremiumCity(desc)
        }
    }

    fun loadPremiumInfo() =
        viewModelScope.launch {
            _isLoading.value = true
            // coroutineScope suspends until all three child loads finish, so isLoading is reset
            // only after the last one.
            coroutineScope {
                launch {
                    when (val response = premiumRepository.getPremiumItems()) {
                        is ApiSuccessResponse -> {
                            _premiums.value =  response.data.orEmpty()

                            /**
                             *  Инициализация значения
                             *  Если выбранный элемент не найден в списке, устанавливаем первый элемент списка.
                             */
                            runCatching {
                                // With no matching id, including when nothing has been chosen yet,
                                // indexOfFirst returns -1 and the indexing throws, which sends
                                // control to the fallback below.
                                val index = _premiums.value.indexOfFirst { _chosenItem.value?.id == it.id }
                                val premiumItem = _premiums.value[index]
                                setChosenItem(premiumItem)
                            }.exceptionOrNull()?.let {
                                // Takes the first item. On an empty list the index is -1,
                                // getOrNull gives null, and the chosen item keeps its previous
                                // value.
                                val index = _premiums.value.indexOfFirst { it != null }
                                val premiumItem = _premiums.value.getOrNull(index)
                                if (premiumItem != null) {
                                    setChosenItem(premiumItem)
                                }

                            }
                        }

                        is ApiErrorResponse -> setError(response.error)
                    }
                }

                launch {
                    when (val response = premiumRepository.getPremiumInfo()) {
                        is ApiSuccessResponse -> _userSubscription.value = response.data.clientPremium
                        is ApiErrorResponse -> setError(response.error)
                    }
                }

                launch {
                    when (val response = loadPremiumDescriptions()) {
                        is ApiSuccessResponse -> _descriptions.value = response.data
                        is ApiErrorResponse -> setError(response.error)
                    }
                }
            }

            _isLoading.value = false

        }

    fun buyPremium() {
        viewModelScope.launch {
            _isLoading.value = true
            // Expects an item to have been chosen already, either through setChosenItem or by
            // loadPremiumInfo.
            when (val response = premiumRepository.buyPremium(id = _chosenItem.value!!.id)) {
                is ApiSuccessResponse -> _userSubscription.value = response.data.clientPremium
                is ApiErrorResponse -> setError(response.error)
            }
            _isLoading.value = false
        }
    }

    private fun setError(error: Throwable) {
        // Only the first error is kept, so if two of the parallel loads fail, the second is
        // dropped until clearError resets the value.
        if (_error.value == null) {
            _error.value = error
        }
    }

    fun clearError() {
        _error.value = null
    }
}
