/*
 * Holds the history screen's trip and receipt lists as read-only state flows, filling them from
 * the history repository when the screen sends download actions. Actions arrive through
 * obtainEvent, which starts one coroutine per download. Each download raises its loading flag,
 * awaits the repository, then either replaces its list or hands the error to setError, and finally
 * lowers the flag. Both lists start empty, so the screen shows nothing until a download succeeds.
 */
package tech.selrilin.sunrent.ui.history

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.data.repository.RepositoryHistory
import tech.selrilin.sunrent.domain.models.Receipt
import tech.selrilin.sunrent.domain.models.Trip
import tech.selrilin.sunrent.ui.base.ViewModelBase
import tech.selrilin.sunrent.ui.compose_common.ObtainEvent
import tech.selrilin.sunrent.ui.history.model.ScreenHistoryAction

@HiltViewModel
class ViewModelHistory @Inject constructor(
    private val historyRepository: RepositoryHistory
) : ViewModelBase(), ObtainEvent<ScreenHistoryAction> {

    /**
     * Replaced as a whole on each successful trip download, never appended to; it keeps its last
     * value when a download fails.
     */
    private val _trips = MutableStateFlow<List<Trip>>(listOf())
    val trips: StateFlow<List<Trip>> = _trips.asStateFlow()

    private val _receipts = MutableStateFlow<List<Receipt>>(listOf())
    val receipts: StateFlow<List<Receipt>> = _receipts.asStateFlow()

    private val _receiptsLoading = MutableStateFlow(false)
    val receiptsLoading: StateFlow<Boolean> = _receiptsLoading.asStateFlow()

    private val _tripsLoading = MutableStateFlow(false)
    val tripsLoading: StateFlow<Boolean> = _tripsLoading.asStateFlow()

    override fun obtainEvent(action: ScreenHistoryAction) {
        when (action) {
            // Back and OpenUrl change no state in this view model.
            ScreenHistoryAction.Back -> {}
            ScreenHistoryAction.DownloadReceipts -> downloadReceipts()
            ScreenHistoryAction.DownloadTrips -> downloadTrips()
            is ScreenHistoryAction.OpenUrl -> {}
            ScreenHistoryAction.ClearError -> clearError()
        }
    }

    private fun downloadTrips() {
        viewModelScope.launch {
            _tripsLoading.value = true
            val response = historyRepository.getHistoryOrders()
            when (response) {
                is ApiErrorResponse -> setError(response.error)
                is ApiSuccessResponse -> {
                    _trips.value = response.data
                }
            }
            // Reached after either branch, so the flag drops on failure as well as success.
            _tripsLoading.value = false
        }
    }

    private fun downloadReceipts() {
        // The flag is set before the coroutine starts, so it is already true when this call
        // returns, whereas downloadTrips sets its flag only once its coroutine runs.
        _receiptsLoading.value = true
        viewModelScope.launch {
            val response = historyRepository.downloadReceipts()
            when (response) {
                is ApiErrorResponse -> setError(response.error)
                is ApiSuccessResponse -> {
                    _receipts.value = response.data
                }
            }
            _receiptsLoading.value = false
        }
    }
}
