/*
 * Runs the country-choice screen. It saves the chosen country in settings, then loads config,
 * translations and user data from repositories in coroutines on viewModelScope. Each Resource
 * result is published through LiveData, and the loading and button states are exposed as
 * StateFlows. Each loading chain runs its requests one after another and stops at the first result
 * whose status is an error. On such a stop it clears the loading flag, and the screen can inspect
 * the LiveData to see which step failed.
 */
package tech.selrilin.sunrent.ui.choose_country

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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

@HiltViewModel
class ViewModelChooseCountry @Inject constructor(
    private val userRepository: RepositoryUser,
    private val regRepository: RepositoryRegistration,
    private val translateRepository: RepositoryTranslate,
    private val settingsRepository: RepositorySettings,
    private val useCaseShowMessages: UseCaseShowMessages,
) : ViewModel() {

    /**
     * Starts false. getDefaultConfigAndTranslate sets it true only when both of its requests
     * succeed. setUp turns it off while it runs and back on when it ends, whether it succeeds or
     * fails.
     */
    private val _buttonsEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val buttonsEnabled: StateFlow<Boolean> = _buttonsEnabled.asStateFlow()

    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Set true only at the end of a successful getDefaultConfigAndTranslate and never reset in
     * this class.
     */
    private val _isDefaultConfigTranslateReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDefaultConfigTranslateReady: StateFlow<Boolean> = _isDefaultConfigTranslateReady.asStateFlow()

    private val _defaultTranslate: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val defaultTranslate: LiveData<Resource<Boolean>> = _defaultTranslate

    private val _defaultConfig: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val defaultConfig: LiveData<Resource<Boolean>> = _defaultConfig

    /**
     * Kept private and handed out through getRegInfoLiveData.
     */
    private val _regInfo: MutableLiveData<Resource<RegDemands>> = MutableLiveData()
    private val regInfo: LiveData<Resource<RegDemands>> = _regInfo

    private val _userInfo: MutableLiveData<Resource<User>> = MutableLiveData()
    val userInfo: LiveData<Resource<User>> = _userInfo

    private val _specificConfig: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val specificConfig: LiveData<Resource<Boolean>> = _specificConfig

    private val _specificTranslate: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val specificTranslate: LiveData<Resource<Boolean>> = _specificTranslate

    fun setCountry(type: CountryType) {
        settingsRepository.setCountryType(type)
    }

    /**
     * Translation is requested only if the default config did not fail. On either failure, buttons
     * stay disabled and the ready flag stays false.
     */
    fun getDefaultConfigAndTranslate() {

        viewModelScope.launch {
            _isLoading.value = true

            _defaultConfig.value = userRepository.getDefaultConfig()
            // Assignments from viewModelScope happen on the main thread, so the value is readable
            // at once. A null result or status fails the == true test and is treated as success.
            if (_defaultConfig.value?.status?.isError() == true) {
                _isLoading.value = false
                return@launch
            }

            // Passes true, while setUp calls downloadTranslate with its default argument.
            _defaultTranslate.value = translateRepository.downloadTranslate(true)
            if (_defaultTranslate.value?.status?.isError() == true) {
                _isLoading.value = false
                return@launch
            }

            _isLoading.value = false
            _isDefaultConfigTranslateReady.value = true
            _buttonsEnabled.value = true
        }
    }

    /**
     * Returns the Job so a caller can wait for regInfo to be filled before reading it.
     */
    fun getRegInfo(): Job {
        return viewModelScope.launch {
            _regInfo.value = regRepository.getRegInfo()
        }
    }

    fun introIsShown(): Boolean {
        return settingsRepository.introIsShown()
    }

    fun setIntroIsShown() {
        settingsRepository.setIntroIsShown()
    }

    fun getRegInfoLiveData(): LiveData<Resource<RegDemands>> {
        return regInfo
    }

    /**
     * Loads the specific config, then its translation, then user info. Each step's LiveData is set
     * before the error check, so a failure stays visible to observers.
     */
    fun setUp(): Job {
        return viewModelScope.launch {
            _buttonsEnabled.value = false
            _isLoading.value = true

            _specificConfig.value = userRepository.getConfig()
            if (_specificConfig.value?.status?.isError() == true) {
                _isLoading.value = false
                // Unlike the default chain, buttons are re-enabled after a failure so the user can
                // retry.
                _buttonsEnabled.value = true
                return@launch
            }

            _specificTranslate.value = translateRepository.downloadTranslate()
            if (_specificTranslate.value?.status?.isError() == true) {
                _isLoading.value = false
                _buttonsEnabled.value = true
                return@launch
            }

            _userInfo.value = userRepository.getUserInfo()
            if (_userInfo.value?.status?.isError() == true) {
                _isLoading.value = false
                _buttonsEnabled.value = true
                return@launch
            }

            _buttonsEnabled.value = true
            _isLoading.value = false
        }
    }

    /**
     * Only message ids reach the use case; the result is whatever list of ints it returns.
     */
    fun needShowMessages(messages: List<StartMessage>): List<Int> {
        return useCaseShowMessages(messages.map { it.id })
    }

    /**
     * Read from settings on every access, so it reflects the latest setCountry call.
     */
    val country: CountryType get() {
        return settingsRepository.getCountryType()
    }
}
