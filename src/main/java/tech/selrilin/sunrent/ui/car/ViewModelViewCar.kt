/*
 * Backs a car screen by loading tariffs into LiveData and building an extra tariff card from the
 * user's TIME bonus account. It reads the country, the car under inspection, the user and the
 * image link from repositories and use cases on each access, so callers always see current values.
 */
package tech.selrilin.sunrent.ui.car

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.network.ApiResponse
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositorySettings
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.Car
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.domain.models.Tariff
import tech.selrilin.sunrent.domain.models.User
import tech.selrilin.sunrent.domain.usecase.UseCaseDownloadTariffs
import tech.selrilin.sunrent.domain.usecase.UseCaseICarImageLink
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.utils.SunrentDateFormatter

@HiltViewModel
class ViewModelViewCar @Inject constructor(
    private val carRepository: RepositoryCar,
    private val userRepository: RepositoryUser,
    private val settingsRepository: RepositorySettings,
    private val downloadTariffs: UseCaseDownloadTariffs,
    private val getCarImageLink: UseCaseICarImageLink
) :
    ViewModel() {

    private val _tariffs: MutableLiveData<ApiResponse<List<Tariff>>> = MutableLiveData()
    val tariffs: LiveData<ApiResponse<List<Tariff>>> = _tariffs
    private val _tariffLoading = MutableStateFlow(false)
    val tariffLoading = _tariffLoading.asStateFlow()
    private val _error = MutableSharedFlow<Throwable>()
    val error = _error.asSharedFlow()
    private val _needLogout = Channel<Unit>()
    val needLogout: ReceiveChannel<Unit> = _needLogout

    /**
     * The job is returned to the caller, and the response from downloadTariffs is stored as-is.
     * Assigning value directly works because viewModelScope runs on the main dispatcher.
     */
    fun getTariffs() = viewModelScope.launch {
        downloadTariffs().let { response ->
            _tariffs.value = response
        }
    }

    /**
     * Only ARMENIA and TEST get a special tariff; every other country returns null.
     */
    fun createSpecialTariffItem(): Tariff? {
        return when (country) {
            CountryType.ARMENIA, CountryType.TEST -> {
                // This picks the active TIME account with the lowest id. If there is none, the
                // fallback card uses the old package texts and passes true as its third argument.
                getUser().bonusAccounts.filter {
                    it.active == 1 && it.currency == "TIME"
                }.minByOrNull { it.id }?.let {
                    Tariff.SpecialTariff(
                        "${"min_until".getTranslate()} ${SunrentDateFormatter.convertDate(it.expireAt, "yyyy-MM-dd HH:mm:ss", "HH:mm (dd.MM)")}",
                        "${(it.balance / 60)} ${"min1".getTranslate()}",
                        false
                    )
                } ?: Tariff.SpecialTariff("min_package_old".getTranslate(), "min_buy_old".getTranslate(), true)
            }
            else -> null
        }
    }

    /**
     * The country is read from settings on every access, so a changed country applies to the next
     * createSpecialTariffItem call.
     */
    val country: CountryType get() = settingsRepository.getCountryType()

    val currentShowCar: Car? get() = carRepository.inspectionCar
    fun getUser(): User = userRepository.getUser().value
    fun getImageLinkForCar(): String = getCarImageLink.invoke()
}
