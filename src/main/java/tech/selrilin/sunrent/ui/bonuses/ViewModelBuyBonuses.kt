/*
 * Holds the state for buying bonus packs. It loads the packs from RepositoryBonuses into bonuses,
 * keeps the chosen pack in chosenBonus, and buys that pack through InteractorBuyBonuses, posting
 * the outcome to buyResult. setBonus has to run before buyBonusPack, or nothing is bought and
 * buyResult stays unchanged.
 */
package tech.selrilin.sunrent.ui.bonuses

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import tech.selrilin.sunrent.data.network.ApiResponse
import tech.selrilin.sunrent.data.repository.RepositoryBonuses
import tech.selrilin.sunrent.domain.models.BonusPack
import tech.selrilin.sunrent.domain.usecase.InteractorBuyBonuses

@HiltViewModel
class ViewModelBuyBonuses @Inject constructor(
    private val buyBonuses: InteractorBuyBonuses,
    private val bonusesRepository: RepositoryBonuses
) : ViewModel() {

    private var buyingJob: Job? = null

    private val _chosenBonus = MutableLiveData<BonusPack>()
    val chosenBonus: LiveData<BonusPack> = _chosenBonus

    private val _bonuses = MutableLiveData <ApiResponse<List<BonusPack>>>()
    val bonuses: LiveData<ApiResponse<List<BonusPack>>> = _bonuses

    private val _buyResult = MutableLiveData <ApiResponse<Unit>>()
    val buyResult: LiveData<ApiResponse<Unit>> = _buyResult

    fun setBonus(bp: BonusPack) {
        _chosenBonus.value = bp
    }

    /**
     * Each call starts a new load and returns its Job, and earlier loads are not cancelled.
     */
    fun getBonusPacks() = viewModelScope.launch {
        _bonuses.value = bonusesRepository.getBonusPacks()
    }

    fun buyBonusPack() {
        // Cancels any earlier purchase coroutine that is still running before it starts a new one.
        buyingJob?.cancel()
        buyingJob = viewModelScope.launch {
            // The chosen pack is read inside the coroutine, so its id is passed to the interactor.
            _chosenBonus.value?.let {
                _buyResult.value = buyBonuses(it.id)
            }
        }
    }
}
