/*
 * Backs a profile screen: it loads the user and the bank cards from repositories and publishes
 * each result as a Resource through LiveData, passing any error to the base class setError. Card
 * actions replace the whole card list with whatever the repository returns. payDebt and
 * deleteAccount cancel any run still in progress before starting a new one. The account deletion
 * result goes out as a one-time SharedFlow emission instead of a held value. Read-only properties
 * and clearCountry read or reset the country and base URL kept in settings.
 */
package tech.selrilin.sunrent.ui.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryBankCard
import tech.selrilin.sunrent.data.repository.RepositorySettings
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.BankCard
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.domain.models.User
import tech.selrilin.sunrent.domain.usecase.InteractorAuth
import tech.selrilin.sunrent.domain.usecase.UseCaseDeleteAccount
import tech.selrilin.sunrent.domain.usecase.UseCasePayDebt
import tech.selrilin.sunrent.ui.base.ViewModelBase

@HiltViewModel
class ViewModelProfile @Inject constructor(
    private val userRepository: RepositoryUser,
    private val settingsRepository: RepositorySettings,
    private val bankCardRepository: RepositoryBankCard,
    private val authInteractor: InteractorAuth,
    private val payDebt: UseCasePayDebt,
    private val deleteAccount: UseCaseDeleteAccount
) : ViewModelBase() {
    /**
     * Kept so that a repeated call cancels the earlier run, leaving only the latest run to write
     * its result.
     */
    private var payDebtJob: Job? = null
    private var deleteAccountJob: Job? = null
    private val _user = MutableLiveData<Resource<User>>()
    val user: LiveData<Resource<User>> = _user

    private val _bankCards = MutableLiveData<Resource<List<BankCard>>>()
    val bankCards: LiveData<Resource<List<BankCard>>> = _bankCards

    private val _logout = MutableLiveData<Resource<User>>()
    val logout: LiveData<Resource<User>> = _logout

    /**
     * It has no replay, so a result emitted while nothing is collecting is lost rather than held
     * for later, unlike the LiveData fields.
     */
    private val _deleteAccountResult = MutableSharedFlow<Resource<Unit>>()
    val deleteAccountResult: SharedFlow<Resource<Unit>> = _deleteAccountResult.asSharedFlow()

    fun getUserInfo(): Job {
        return viewModelScope.launch {
            startLoading()
            _user.value = userRepository.getUserInfo()
            // An error status must carry a non-null error, or the !! throws. The failed Resource
            // still stays in user for observers.
            _user.value?.takeIf { it.status.isError() }?.let { setError(it.error!!) }
            stopLoading()
        }
    }

    // Separate JVM name so it does not clash with the getter of the bankCards property
    @JvmName("getBankCards_2")
    fun getBankCards(): Job {
        return viewModelScope.launch {
            startLoading()
            // The Resource from the repository replaces the list as a whole, so an error also
            // replaces the cards that were shown before.
            _bankCards.value = bankCardRepository.getBankCards()
            _bankCards.value?.takeIf { it.status.isError() }?.let { setError(it.error!!) }
            stopLoading()
        }
    }

    fun setMainCard(cardId: Int): Job {
        return viewModelScope.launch {
            // Unlike getBankCards, this does not show the loading indicator.
            _bankCards.value = bankCardRepository.setMainCard(cardId)
            _bankCards.value?.takeIf { it.status.isError() }?.let { setError(it.error!!) }
        }
    }

    fun deleteCard(cardId: Int): Job {
        return viewModelScope.launch {
            _bankCards.value = bankCardRepository.deleteCard(cardId)
            _bankCards.value?.takeIf { it.status.isError() }?.let { setError(it.error!!) }
        }
    }

    fun logout(): Job {
        return viewModelScope.launch {
            // The result lands in logout, not in user, so observers of user keep the last loaded
            // profile.
            _logout.value = authInteractor.logout()
            _logout.value?.takeIf { it.status.isError() }?.let { setError(it.error!!) }
        }
    }

    fun payDebt() {
        payDebtJob?.cancel()
        payDebtJob = viewModelScope.launch {
            // Writes to the same user LiveData as getUserInfo, so observers receive the user after
            // payment, or the error in its place.
            _user.value = payDebt.invoke()
            _user.value?.takeIf { it.status.isError() }?.let { setError(it.error!!) }
        }
    }

    fun deleteAccount() {
        deleteAccountJob?.cancel()
        deleteAccountJob = viewModelScope.launch {
            startLoading()
            // Emitted whether it succeeds or fails. setError is not called here, so the collector
            // must handle an error Resource.
            val result = deleteAccount.invoke()
            _deleteAccountResult.emit(result)
            stopLoading()
        }
    }

    fun isKg(): Boolean {
        // Each call reads settings again, so a change to the country shows up on the next call.
        return settingsRepository.countryType == CountryType.KYRGYZSTAN
    }

    fun isArmenia(): Boolean {
        return settingsRepository.countryType == CountryType.ARMENIA
    }

    val currentBaseUrl: String get() {
        return settingsRepository.currentBaseUrl
    }

    val userId: Int get() {
        // The stored user, which a failed or pending user info request leaves as it was.
        return userRepository.user.value.id
    }

    val country: CountryType get() {
        return settingsRepository.countryType
    }

    fun clearCountry() {
        // Afterwards isKg and isArmenia both return false until a country is set again.
        settingsRepository.countryType = CountryType.UNKNOWN
    }
}
