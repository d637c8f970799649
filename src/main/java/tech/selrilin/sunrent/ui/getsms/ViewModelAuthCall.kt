/*
 * Runs a login-by-call request for a phone number and reports its progress and outcome to the UI.
 * authCall starts the repository call in the view model's coroutine scope and sets loading to true
 * for its duration. A failure is stored in error, while a success sends a one-shot signal on
 * authSuccess. The UI observes both state flows, collects the channel, and calls clearError to
 * reset the stored failure.
 */
package tech.selrilin.sunrent.ui.getsms

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.data.repository.RepositoryAuth
import tech.selrilin.sunrent.utils.ConfigProvider
import timber.log.Timber

@HiltViewModel
class ViewModelAuthCall @Inject constructor(private val repositoryAuth: RepositoryAuth): ViewModel() {
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    private val _error = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = _error.asStateFlow()
    /**
     * Default rendezvous channel: send suspends until a collector receives, so each success is
     * delivered once instead of being replayed like a state flow value.
     */
    private val _authSuccess = Channel<Unit>()
    val authSuccess: ReceiveChannel<Unit> = _authSuccess


    fun authCall(number: String) {
        Timber.d("number: $number")
        viewModelScope.launch {
            _loading.value = true
            when(val response = repositoryAuth.loginByCall(number)) {
                is ApiErrorResponse -> {
                    _error.value = response.error
                }
                is ApiSuccessResponse -> {
                    _authSuccess.send(Unit)
                }
            }
            // Reached only after send returns, so loading stays true until the success signal has
            // been received.
            _loading.value = false
        }
    }

    fun clearError() {
        _error.value = null
    }

    /**
     * Read from ConfigProvider on every call, not cached in the view model.
     */
    fun getCallNumber() = ConfigProvider.provideConfig().authCallNumber
}
