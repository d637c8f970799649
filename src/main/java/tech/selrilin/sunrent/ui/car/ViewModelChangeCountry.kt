/*
 * Runs logout through the auth interactor and reports the outcome to the screen. Success is sent
 * once through a channel and failure is emitted on a shared flow. Calls made while a logout is
 * still running are ignored.
 */
package tech.selrilin.sunrent.ui.car

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.domain.usecase.InteractorAuth

@HiltViewModel
class ViewModelChangeCountry @Inject constructor(
    private val auth: InteractorAuth
) : ViewModel() {
    private var logoutJob: Job? = null
    private val _error = MutableSharedFlow<Throwable>()
    val error = _error.asSharedFlow()
    private val _needLogout = Channel<Unit>()
    val needLogout: ReceiveChannel<Unit> = _needLogout

    fun logout() {
        // This guard stops a second call from starting a parallel logout while the earlier job is
        // active.
        if (logoutJob?.isActive == true)
            return
        logoutJob = viewModelScope.launch {
            val response = auth.logout()
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    // The channel has the default rendezvous capacity, so this send suspends until
                    // a collector receives from needLogout.
                    _needLogout.send(Unit)
                }
                Resource.Status.ERROR -> {
                    _error.emit(response.error!!)
                }
                else -> {}
            }
        }
    }
}
