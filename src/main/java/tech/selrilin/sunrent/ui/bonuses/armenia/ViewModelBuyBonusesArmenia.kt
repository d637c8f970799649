/*
 * Drives the bonus purchase screen by loading the available packs at creation, preselecting the
 * first, and exposing every change through one state flow. Selection and dialog flags are set
 * directly by the public methods. Buying and loading run as coroutines in the view model scope
 * that raise the loading flag, call the interactor or repository, and then record an error or a
 * success alert. The error and the alert stay set until clearError or hideAlertAboutSuccessBuy
 * resets them.
 */
package tech.selrilin.sunrent.ui.bonuses.armenia

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.data.repository.RepositoryBonuses
import tech.selrilin.sunrent.domain.usecase.InteractorBuyBonuses

@HiltViewModel
class ViewModelBuyBonusesArmenia @Inject constructor(
    private val buyBonuses: InteractorBuyBonuses,
    private val bonusesRepository: RepositoryBonuses
) : ViewModel() {
    private val _state = MutableStateFlow(BuyBonusesState())
    val state: StateFlow<BuyBonusesState> = _state.asStateFlow()

    init {
        loadBonuses()
    }

    fun onBonusChange(id: Int) {
        // Looks the ID up in the loaded list, so an unknown ID, or a call before loading finishes,
        // sets the selection to null.
        _state.update { it.copy(chosenBonusPackID = it.bonuses.firstOrNull { it.id == id }) }
    }

    fun showConfirmationBuyDialog() {
        _state.update { it.copy(showConfirmBuyDialog = true) }
    }

    fun hideConfirmationBuyDialog() {
        _state.update { it.copy(showConfirmBuyDialog = false) }
    }

    fun buyBonuses() {
        viewModelScope.launch {
            // Returns before the loading flag is raised when no pack is selected, so an empty
            // selection never leaves loading stuck on.
            val bonusID = _state.value.chosenBonusPackID ?: return@launch
            _state.update { it.copy(loading = true) }
            val result = buyBonuses(bonusID.id)
            when (result) {
                is ApiErrorResponse -> {
                    _state.update { it.copy(error = result.error as Exception) }
                }

                is ApiSuccessResponse -> {
                    _state.update { it.copy(showAlertAboutSuccessBuy = true) }
                }
            }
            // Runs after either branch, so loading drops whether the purchase failed or succeeded.
            _state.update { it.copy(loading = false) }
        }
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }

    fun hideAlertAboutSuccessBuy() {
        _state.update { it.copy(showAlertAboutSuccessBuy = false) }
    }

    private fun loadBonuses() {
        viewModelScope.launch {
            _state.update { it.copy(loading = true) }
            // Waits four seconds before requesting the packs, with the loading flag up the whole
            // time.
            delay(4.seconds)
            val result = bonusesRepository.getBonusPacks()
            when (result) {
                is ApiErrorResponse -> {
                    _state.update { it.copy(error = result.error as Exception) }
                }

                is ApiSuccessResponse -> {
                    // Preselects the first pack, and an empty list leaves the selection null,
                    // which makes buyBonuses do nothing.
                    _state.update {
                        it.copy(
                            bonuses = result.data,
                            chosenBonusPackID = result.data.firstOrNull()
                        )
                    }
                }
            }
            _state.update { it.copy(loading = false) }
        }
    }
}
