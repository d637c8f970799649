/*
 * Turns tariff-screen actions into booking and trip-start calls. obtainEvent routes each action to
 * a private handler, and both handlers run in viewModelScope. Each handler wraps its use-case call
 * in startLoading and stopLoading from the base class. A failure goes to setError, and a success
 * becomes a one-shot event on one of three channels that the screen receives from.
 */
package tech.selrilin.sunrent.ui.tariff_description

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.domain.models.Order
import tech.selrilin.sunrent.domain.usecase.UseCaseBook
import tech.selrilin.sunrent.domain.usecase.UseCaseInitDrive
import tech.selrilin.sunrent.ui.base.ViewModelBase
import tech.selrilin.sunrent.ui.compose_common.ObtainEvent
import tech.selrilin.sunrent.ui.tariff_description.model.ScreenTariffAction
import tech.selrilin.sunrent.ui.uimodels.UiTariff

@HiltViewModel
class ViewModelTariff @Inject constructor(
    private val book: UseCaseBook,
    private val initDrive: UseCaseInitDrive,
) : ViewModelBase(),
    ObtainEvent<ScreenTariffAction> {

    private val _tariff = MutableStateFlow<UiTariff?>(null)
    val tariff: StateFlow<UiTariff?> = _tariff.asStateFlow()

    /**
     * Carries the booked order when the user asked to start the trip right after booking.
     */
    private val _bookAndDrive = Channel<Order>()
    val bookAndDrive: ReceiveChannel<Order> = _bookAndDrive

    /**
     * Carries the booked order when the user only booked.
     */
    private val _justBook = Channel<Order>()
    val justBook: ReceiveChannel<Order> = _justBook

    /**
     * Signals, with no payload, that the trip was started.
     */
    private val _drive = Channel<Unit>()
    val drive: ReceiveChannel<Unit> = _drive

    override fun obtainEvent(action: ScreenTariffAction) {
        when (action) {
            // Back needs no view-model work, and unlisted actions are also ignored.
            ScreenTariffAction.Back -> {}
            is ScreenTariffAction.Book -> {
                book(
                    action.startTrip,
                    action.insuranceIsUse,
                    action.tariffId,
                    action.abonementId
                )
            }

            ScreenTariffAction.Drive -> drive()
            ScreenTariffAction.ClearError -> clearError()
            else -> {}
        }
    }

    /**
     * needDrive comes from the action's startTrip and only decides which channel gets the order.
     */
    private fun book(
        needDrive: Boolean,
        hasInsurance: Boolean,
        tariffId: Int,
        abonementId: Int?
    ): Job = viewModelScope.launch {
        startLoading()
        val response = book.execute(hasInsurance, tariffId, abonementId)
        // Loading is stopped before the response is inspected, so it ends on both success and
        // error.
        stopLoading()
        // For example, a success with startTrip true goes to bookAndDrive and a success with false
        // goes to justBook. An ApiErrorResponse sends no event, and any other response type is
        // ignored.
        when (response) {
            is ApiSuccessResponse -> {
                if (needDrive) _bookAndDrive.trySend(response.data)
                else _justBook.trySend(response.data)
            }

            is ApiErrorResponse -> setError(response.error)
            else -> {}
        }
    }

    private fun drive() {
        viewModelScope.launch {
            startLoading()
            val resource = initDrive.execute()
            stopLoading()
            if (resource.status.isSuccess()) {
                _drive.trySend(Unit)
            } else {
                // A failed status with a null error shows nothing and sends no event.
                resource.error?.let {
                    setError(it)
                }
            }
        }
    }
}
