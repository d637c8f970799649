/*
 * Backs the splash screen: each load method launches a coroutine in viewModelScope, calls a
 * repository and stores the returned Resource in a private MutableLiveData, which the UI observes
 * through a read-only LiveData. Reads and writes of the intro flag and the country type go
 * straight to the settings repository. Start messages are reduced to their ids before they are
 * handed to the message use case.
 */
package tech.selrilin.sunrent.ui.splash

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryRegistration
import tech.selrilin.sunrent.data.repository.RepositorySettings
import tech.selrilin.sunrent.data.repository.RepositoryTranslate
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.domain.models.RegDemands
import tech.selrilin.sunrent.domain.models.StartMessage
import tech.selrilin.sunrent.domain.models.User
import tech.selrilin.sunrent.domain.usecase.UseCaseShowMessages
import javax.inject.Inject

@HiltViewModel
class ViewModelSplash @Inject constructor(
    private val userRepository: RepositoryUser,
    private val regRepository: RepositoryRegistration,
    private val translateRepository: RepositoryTranslate,
    private val settingsRepository: RepositorySettings,
    private val useCaseShowMessages: UseCaseShowMessages,
) : ViewModel() {

    /**
     * Each result is written only here through the private mutable field, while observers get the
     * read-only LiveData below; the same pattern repeats for user info, config and translations.
     */
    private val _regInfo: MutableLiveData<Resource<RegDemands>> = MutableLiveData()
    val regInfo: LiveData<Resource<RegDemands>> = _regInfo

    private val _userInfo: MutableLiveData<Resource<User>> = MutableLiveData()
    val userInfo: LiveData<Resource<User>> = _userInfo

    private val _config: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val config: LiveData<Resource<Boolean>> = _config

    private val _translate: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val translate: LiveData<Resource<Boolean>> = _translate

    /**
     * Returns the launched Job so a caller can join or cancel it; viewModelScope runs on the main
     * dispatcher, so assigning value directly is allowed.
     */
    fun getRegInfo(): Job =
        viewModelScope.launch {
            _regInfo.value = regRepository.getRegInfo()
        }

    /**
     * A getter with no backing field, so each access asks the settings repository again instead of
     * caching the first answer.
     */
    val countryType: CountryType get() = settingsRepository.getCountryType()

    fun introIsShown() = settingsRepository.introIsShown()

    fun setIntroIsShown() {
        settingsRepository.setIntroIsShown()
    }

    // Loads config, then translations, then user info; stops at the first error
    fun setUp(): Job =
        viewModelScope.launch {
            _config.value = userRepository.getConfig()
            // Only an ERROR status stops the chain; any other status, or a null value, lets the
            // next step run.
            if (_config.value?.status == Resource.Status.ERROR) return@launch
            _translate.value = translateRepository.downloadTranslate()
            if (_translate.value?.status == Resource.Status.ERROR) return@launch
            // Reached only when both earlier steps avoided ERROR, so on a failure userInfo keeps
            // its previous value and its observers receive nothing new.
            _userInfo.value = userRepository.getUserInfo()
        }

    /**
     * Only the message ids reach the use case; the returned list holds whatever ids it selects.
     */
    fun needShowMessages(messages: List<StartMessage>): List<Int> =

        useCaseShowMessages.invoke(messages.map { it.id })

}
