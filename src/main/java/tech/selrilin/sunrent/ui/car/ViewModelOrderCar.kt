/*
 * Exposes a rented car's order and car commands to the UI as LiveData holding Resource values.
 * Each action launches a coroutine in viewModelScope and stores the matching use case's or
 * repository's result in its LiveData. Most actions post Resource.loading() first. Four paths
 * write the shared main order: the order refresh, initDrive, park and drive. Beep and light both
 * write one result. The init block keeps the order fresh by watching the user repository's main
 * order id.
 */
package tech.selrilin.sunrent.ui.car

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositoryPhoto
import tech.selrilin.sunrent.data.repository.RepositorySettings
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.domain.models.Order
import tech.selrilin.sunrent.domain.models.Report
import tech.selrilin.sunrent.domain.usecase.UseCaseBeep
import tech.selrilin.sunrent.domain.usecase.UseCaseDrive
import tech.selrilin.sunrent.domain.usecase.UseCaseFinishRent
import tech.selrilin.sunrent.domain.usecase.UseCaseInitDrive
import tech.selrilin.sunrent.domain.usecase.UseCaseLight
import tech.selrilin.sunrent.domain.usecase.UseCaseOpenLock
import tech.selrilin.sunrent.domain.usecase.UseCasePark

@HiltViewModel
class ViewModelOrderCar @Inject constructor(
    private val carRepository: RepositoryCar,
    internal val userRepository: RepositoryUser,
    private val photoRepository: RepositoryPhoto,
    private val settingsRepository: RepositorySettings,
    private val finishRent: UseCaseFinishRent,
    private val beep: UseCaseBeep,
    private val initDrive: UseCaseInitDrive,
    private val park: UseCasePark,
    private val drive: UseCaseDrive,
    private val openLock: UseCaseOpenLock,
    private val light: UseCaseLight
) : ViewModel() {

    /**
     * Whichever of these four coroutines finishes last decides what observers see.
     */
    private val _mainOrder: MutableLiveData<Resource<Order?>> = MutableLiveData()
    val mainOrder: LiveData<Resource<Order?>> get() = _mainOrder

    init {
        // Reload the main order whenever a valid order id is emitted
        viewModelScope.launch {
            // The collect call suspends for as long as viewModelScope is active, so this collector
            // runs until the ViewModel is cleared.
            launch {
                userRepository.mainOrderId.collect {
                    // Each emitted id other than -1 starts a new fetch. An id of -1 is skipped,
                    // which leaves the previous value in place.
                    if (it != -1) getMainOrderInfo()
                }
            }
        }
    }

    private val _beepResult: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val beepResult: LiveData<Resource<Boolean>> get() = _beepResult

    private val _finishResult: MutableLiveData<Resource<Report>> = MutableLiveData()
    val finishResult: LiveData<Resource<Report>> get() = _finishResult

    private val _lockOpen: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val lockOpen: LiveData<Resource<Boolean>> get() = _lockOpen


    /**
     * Returns the launched Job. Observers get loading first and then the repository's result.
     */
    fun getMainOrderInfo() = viewModelScope.launch {
        _mainOrder.value = Resource.loading()
        _mainOrder.value = userRepository.getFreshMainOrderInfo()
    }

    /**
     * Unlike the order and lock actions, this sets no loading state, so finishResult holds its
     * previous value until the use case returns.
     */
    fun finishRent() = viewModelScope.launch {
        _finishResult.value = finishRent.execute()
    }

    fun beep() = viewModelScope.launch {
        _beepResult.value = beep.execute()
    }

    /**
     * Writes into the beep LiveData, so observers of beepResult cannot tell a light result from a
     * beep result.
     */
    fun light() = viewModelScope.launch {
        _beepResult.value = light.execute()
    }

    fun initDrive() = viewModelScope.launch {
        _mainOrder.value = Resource.loading()
        _mainOrder.value = initDrive.execute()
    }

    fun park() = viewModelScope.launch {
        _mainOrder.value = Resource.loading()
        _mainOrder.value = park.execute()
    }

    fun drive() = viewModelScope.launch {
        _mainOrder.value = Resource.loading()
        _mainOrder.value = drive.execute()
    }

    fun unlock() = viewModelScope.launch {
        _lockOpen.value = Resource.loading()
        _lockOpen.value = openLock.execute()
    }

    fun clearFinishPhotos() {
        photoRepository.clearFinishPhotos()
    }

    /**
     * Read from the settings repository on every access, not cached here.
     */
    val country: CountryType get() {
        return settingsRepository.getCountryType()
    }
}
