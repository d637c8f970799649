/*
 * Requests an SMS login code and publishes the outcome as a `Resource` in LiveData, alongside
 * registration requirements fetched on demand. `sendSmsCode` and `handleDeepLink` share one job,
 * so only the latest request can post to `userLd`. The deep-link path first picks the country from
 * the host, then loads config and translations, and sends the code only for an unauthenticated
 * user.
 */
package tech.selrilin.sunrent.ui.sendsms

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.network.ApiResponse
import tech.selrilin.sunrent.data.repository.RepositoryRegistration
import tech.selrilin.sunrent.data.repository.RepositorySettings
import tech.selrilin.sunrent.data.repository.RepositoryTranslate
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.domain.models.RegDemands
import tech.selrilin.sunrent.domain.models.User
import tech.selrilin.sunrent.domain.models.UserStatus
import tech.selrilin.sunrent.domain.usecase.InteractorAuth

@HiltViewModel
class ViewModelSendSms @Inject constructor(
    private val settingsRepository: RepositorySettings,
    private val userRepository: RepositoryUser,
    private val regRepository: RepositoryRegistration,
    private val sendSmsUseCase: InteractorAuth,
    private val repositoryTranslate: RepositoryTranslate
) : ViewModel() {

    /**
     * Each request posts loading first and then the use case or error result, so observers always
     * see loading before the outcome.
     */
    private val _userLd = MutableLiveData<Resource<User?>>()
    val userLd: LiveData<Resource<User?>> = _userLd

    /**
     * Shared by both request paths so that starting one cancels whichever is still running.
     */
    private var sendSmsCodeJob: Job? = null

    private val _regInfo = MutableLiveData<Resource<RegDemands?>>()
    val regDemands: LiveData<Resource<RegDemands?>> = _regInfo

    fun sendSmsCode(number: String, code: String) {
        // Cancelling stops a slower earlier request from overwriting a newer result.
        sendSmsCodeJob?.cancel()
        sendSmsCodeJob = viewModelScope.launch {
            _userLd.value = Resource.loading()
            _userLd.value = sendSmsUseCase.sendSmsCode(number, code)
        }
    }

    fun handleDeepLink(number: String, code: String, host: String?) {
        // A null host skips country resolution, leaving the country settings as they are.
        host?.let {
            settingsRepository.resolveCountryByHost(it)
        }
        // A pending sendSmsCode call is cancelled so its result cannot replace the one posted
        // below, and a later sendSmsCode call cancels this one.
        sendSmsCodeJob?.cancel()
        sendSmsCodeJob = viewModelScope.launch {
            _userLd.value = Resource.loading()
            // A failed config or translation download posts its error and stops the flow
            val resource = userRepository.getConfig()
            if (resource.status.isError()) {
                _userLd.value = Resource.error(resource.error!!)
                return@launch
            }
            val resourceTranslate = repositoryTranslate.downloadTranslate()
            if (resourceTranslate.status.isError()) {
                _userLd.value = Resource.error(resourceTranslate.error!!)
                return@launch
            }

            // For any status other than `NO_AUTHED`, nothing more is posted, so `userLd` stays at
            // loading.
            if (userRepository.getUser().value!!.status == UserStatus.NO_AUTHED) {
                _userLd.value = sendSmsUseCase.sendSmsCode(number, code)
            }
        }
    }


    fun getCountryType(): CountryType = settingsRepository.getCountryType()
    suspend fun sendFirebaseToken(token: String): ApiResponse<ResponseBody> = settingsRepository.sendFirebaseToken(token)
    /**
     * Earlier calls are not cancelled, so each call posts its own result when it finishes.
     */
    fun getRegInfo() = viewModelScope.launch {
        _regInfo.value = regRepository.getRegInfo()
    }

    /**
     * True only when the user is unauthenticated and the country is known; an unset user value
     * throws.
     */
    fun canLogin(): Boolean = userRepository.getUser().value!!.status.isNoAuthed() && settingsRepository.getCountryType() != CountryType.UNKNOWN
}
