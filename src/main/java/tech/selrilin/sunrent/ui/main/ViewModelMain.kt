/*
 * A Hilt view model for the main map screen that exposes user, order, car, geozone and map-layer
 * state to the UI as LiveData. The first init block starts three child coroutines in
 * viewModelScope that copy the user repository's state, orders (converted to UI orders) and main
 * order id streams into LiveData for as long as the view model lives. Screen actions such as
 * getUserInfo, getAvailableCars and getGeoZonesAndDotes each launch a coroutine and post a
 * Resource to the matching LiveData. Layer flags are read from the car repository at construction
 * and again on updateGeoIndicators.
 */
package tech.selrilin.sunrent.ui.main

import dagger.hilt.android.lifecycle.HiltViewModel
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.Marker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositorySettings
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.location.LocationTracker
import tech.selrilin.sunrent.domain.models.AllGeoZones
import tech.selrilin.sunrent.domain.models.Car
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.domain.models.Dot
import tech.selrilin.sunrent.domain.models.Order
import tech.selrilin.sunrent.domain.models.State
import tech.selrilin.sunrent.domain.models.User
import tech.selrilin.sunrent.domain.usecase.UseCaseDownloadCars
import tech.selrilin.sunrent.ui.uimodels.UIOrder
import tech.selrilin.sunrent.utils.convertToUiOrder

@HiltViewModel
class ViewModelMain @Inject constructor(
    private val userRepository: RepositoryUser,
    private val carRepository: RepositoryCar,
    private val settingsRepository: RepositorySettings,
    private val locationTracker: LocationTracker,
    private val downloadCars: UseCaseDownloadCars
) : ViewModel() {
    var lastCar: Car? = null

    private val _orders = MutableLiveData<List<UIOrder>>()
    val orders: LiveData<List<UIOrder>>
        get() = _orders

    private val _state = MutableLiveData<State>()
    val state: LiveData<State>
        get() = _state

    private val _user = MutableLiveData<Resource<User>>()
    val user: LiveData<Resource<User>>
        get() = _user

    private val _mainOrderId = MutableLiveData<Int?>()
    val mainOrderId: LiveData<Int?>
        get() = _mainOrderId

    init {
        viewModelScope.launch {
            launch { userRepository.state.collect { state -> _state.value = state } }
            launch { userRepository.orders.collect { orders -> _orders.value =
                convertToUiOrder(orders) } }
            launch { userRepository.mainOrderId.collect { id -> _mainOrderId.value = id } }
        }
    }

    private val _cars = MutableLiveData<Resource<List<Car>>>()
    val cars: LiveData<Resource<List<Car>>>
        get() = _cars

    /**
     * Starts with an empty list, so observers never get a null value.
     */
    val markers = MutableLiveData<ArrayList<Marker>>().apply { value = ArrayList() }

    /**
     * A plain list, not observable; changes to it are not pushed to the UI.
     */
    val dots = arrayListOf<Marker>()

    private val _dotsAndGeoZones = MutableLiveData<Resource<Pair<List<Dot>, AllGeoZones>>>()
    val dotsAndGeoZones: LiveData<Resource<Pair<List<Dot>, AllGeoZones>>>
        get() = _dotsAndGeoZones


    private val _geoZonesFinish = MutableLiveData<Boolean>()
    val geoZonesFinish: LiveData<Boolean>
        get() = _geoZonesFinish

    private val _geoZonesUsage = MutableLiveData<Boolean>()
    val geoZonesUsage: LiveData<Boolean>
        get() = _geoZonesUsage

    private val _geoDots = MutableLiveData<Boolean>()
    val geoDots: LiveData<Boolean>
        get() = _geoDots

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the three
     * LiveData fields it writes, or they would still be null here.
     */
    init {
        _geoZonesFinish.value = showGeoZonesFinish()
        _geoZonesUsage.value = showGeoZonesUsage()
        _geoDots.value = showGeoDots()
    }


    /**
     * False when there is no old main order or it has no status; otherwise true only for the book
     * and book-paid statuses.
     */
    fun isOrderBook(): Boolean {
        return userRepository.oldMainOrder?.status?.let {
            it.isBook() || it.isBookPaid()
        } ?: false
    }

    /**
     * Builds "lat,lon" from the old main order's car, e.g. lat 55.7 and lon 37.6 give "55.7,37.6".
     * Callers must make sure an old main order with a car exists, because the !! below throws
     * otherwise.
     */
    val kickCoors: String get() {
        val kickCoors = userRepository.oldMainOrder?.let { order ->
            order.car?.let { car ->
                "${car.lat},${car.lon}"
            }
        }
        return kickCoors!!
    }

    /**
     * Reads the repository's current id directly rather than through the mainOrderId LiveData.
     */
    val currentOrderId: Int get() = userRepository.mainOrderId.value

    /**
     * Returns the Job so a caller can wait for or cancel the request.
     */
    fun getUserInfo(): Job = viewModelScope.launch {
        lateinit var res: Resource<User>
        res = userRepository.getUserInfo()
        _user.value = res

    }

    fun getAvailableCars(): Job = viewModelScope.launch {
        _cars.value = downloadCars()
    }

    /**
     * Stored in the car repository, so any other user of that repository sees the same inspection
     * car.
     */
    var inspectionCar: Car?
        get() = carRepository.inspectionCar
        set(car) {
            carRepository.inspectionCar = car
        }

    val inspectionCarId: Int? get() = carRepository.inspectionCar?.id

    fun setState(state: State) {
        userRepository.setState(state)
    }

    fun setMainOrderId(orderId: Int) {
        userRepository.setMainOrderId(orderId)
    }

    val oldMainOrder: Order? get() {
        return userRepository.oldMainOrder
    }

    // Кнопки флагов слоев

    fun showGeoDots() = carRepository.showGeoDots()
    fun showGeoZonesFinish() = carRepository.showGeoZonesFinish()
    fun showGeoZonesUsage() = carRepository.showGeoZonesUsage()

    // КОЛЛ ТОЧКИ И ЗОНЫ

    fun getGeoZonesAndDotes() = viewModelScope.launch {
        // 1. Загружаем точки и геозоны параллельно
        var geoZones: Resource<AllGeoZones>? = null
        // This local shadows the dots field of the class inside this function.
        var dots: Resource<List<Dot>>? = null

        // coroutineScope waits for both loads to finish before the checks below; if either throws,
        // the other is cancelled and the exception propagates.
        coroutineScope {
            launch { geoZones = carRepository.getGeoZones() }
            launch { dots = carRepository.getDots() }
        }
        // Guards the !! reads below against a load that left its variable unset.
        if (geoZones == null || dots == null) return@launch

        // 2. Если одна из загрузок не удалась, генерируем ошибку и прекращаем работу
        if (!geoZones?.status!!.isSuccess() || !dots?.status!!.isSuccess()) {
            // When both loads fail, the geozone error is the one posted. If neither status is an
            // error but one is not a success, nothing is posted.
            if (geoZones?.status!!.isError()) {
                _dotsAndGeoZones.value = Resource.error(geoZones!!.error!!)
            } else if (dots?.status!!.isError()) {
                _dotsAndGeoZones.value = Resource.error(dots!!.error!!)
            }
            return@launch
        }

        // 3. Обе загрузки успешны, отдаём точки и геозоны вместе
        _dotsAndGeoZones.value =
            Resource.success(Pair(dots!!.data!!, geoZones!!.data!!))
    }

    val countryType: CountryType get() = settingsRepository.getCountryType()

    suspend fun getCurrentLocation(): Location? {
        return locationTracker.getCurrentLocation()
    }

    /**
     * Re-reads all three layer flags from the car repository so observers get any change stored
     * there.
     */
    fun updateGeoIndicators() {
        _geoZonesFinish.value = showGeoZonesFinish()
        _geoZonesUsage.value = showGeoZonesUsage()
        _geoDots.value = showGeoDots()
        }
}
