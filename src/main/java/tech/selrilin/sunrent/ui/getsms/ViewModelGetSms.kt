/*
 * Backs the phone-entry step of sign-in. getSms publishes a loading state and then the auth
 * interactor's result through numberIsValid. requireMaskForPhone pushes the current phone mask
 * through currentMask. The remaining methods read or change the selected country kept in the
 * settings and country repositories.
 */
package tech.selrilin.sunrent.ui.getsms

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryCountry
import tech.selrilin.sunrent.data.repository.RepositorySettings
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.Auth
import tech.selrilin.sunrent.domain.models.Country
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.domain.usecase.InteractorAuth
import tech.selrilin.sunrent.domain.usecase.UseCaseCountry
import javax.inject.Inject

@HiltViewModel
class ViewModelGetSms @Inject constructor(
    private val userRepository: RepositoryUser,
    private val countryUseCase: UseCaseCountry,
    private val settingsRepository: RepositorySettings,
    private val authInteractor: InteractorAuth,
    private val countryRepository: RepositoryCountry
) : ViewModel() {
    private val _numberIsValid = MutableLiveData<Resource<Auth>>()
    val numberIsValid: LiveData<Resource<Auth>>
        get() = _numberIsValid

    /**
     * With replay 0, a collector only gets masks emitted after it subscribes. One extra buffer
     * slot with DROP_OLDEST means tryEmit never fails: a mask nobody has collected yet is replaced
     * by the newest one.
     */
    private val _currentMask: MutableSharedFlow<String?> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        BufferOverflow.DROP_OLDEST
    )
    val currentMask: SharedFlow<String?> = _currentMask.asSharedFlow()

    fun getCountryForEmoji(): Country? {
        return countryRepository.currentCountry.value as Country?
    }

    /**
     * Loading is set before the suspending call so observers can show progress first. Because
     * viewModelScope runs on the main thread, assigning value directly is allowed. The returned
     * Job lets the caller cancel the request, and clearing the ViewModel also cancels it before
     * any result is posted.
     */
    fun getSms(number: String): Job = viewModelScope.launch {
        _numberIsValid.value = Resource.loading()
        _numberIsValid.value = authInteractor.getSms(number)
    }

    fun removeChangeCountry() {
        // Resetting to UNKNOWN also makes isKG return false until another type is stored.
        settingsRepository.countryType = CountryType.UNKNOWN
    }

    fun requireMaskForPhone() {
        _currentMask.tryEmit(countryUseCase.getMaskForPhone())
    }

    fun isKG(): Boolean = settingsRepository.countryType == CountryType.KYRGYZSTAN

    fun getCountryType(): CountryType = settingsRepository.countryType

    fun updateDefaultCountry(): Country? = countryRepository.getInitialCountryForCode()
}
