/*
 * Holds the filter screen's three map-display switches and its minimum-charge setting, all stored
 * in RepositoryCar. Each setter writes the new value to the repository and then reads it back,
 * instead of reusing the argument, so observers see whatever the repository now holds. Starting
 * values also come from the repository: the charge flow is read at construction and the three
 * LiveData values in init.
 */
package tech.selrilin.sunrent.ui.filter

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.selrilin.sunrent.data.repository.RepositoryCar
import javax.inject.Inject

@HiltViewModel
class ViewModelFilter @Inject constructor(private val carRepository: RepositoryCar) : ViewModel() {

    private val _geoZonesFinish: MutableLiveData<Boolean> = MutableLiveData()
    val geoZonesFinish: LiveData<Boolean> = _geoZonesFinish

    private val _geoZonesUsage: MutableLiveData<Boolean> = MutableLiveData()
    val geoZonesUsage: LiveData<Boolean> = _geoZonesUsage

    private val _geoDots: MutableLiveData<Boolean> = MutableLiveData()
    val geoDots: LiveData<Boolean> = _geoDots

    /**
     * Read from the repository while the object is being built; this works because the
     * carRepository constructor property is set before any body initializer runs.
     */
    private val _minCharge: MutableStateFlow<Int> = MutableStateFlow(readMinCharge())
    val minCharge: StateFlow<Int> = _minCharge.asStateFlow()

    /**
     * Runs after the property initializers above, so the LiveData objects already exist; until
     * this block runs, their values are null.
     */
    init {
        _geoZonesFinish.value = showGeoZonesFinish()
        _geoZonesUsage.value = showGeoZonesUsage()
        _geoDots.value = showGeoDots()
    }

    /**
     * LiveData.value must be assigned on the main thread, so this setter and the two below must be
     * called from the UI thread; LiveData notifies observers even when the value read back is
     * unchanged.
     */
    fun setShowGeoZonesFinish(show: Boolean) {
        carRepository.setShowGeoZonesFinish(show)
        _geoZonesFinish.value = showGeoZonesFinish()
    }

    fun setShowGeoZonesUsage(show: Boolean) {
        carRepository.setShowGeoZonesUsage(show)
        _geoZonesUsage.value = showGeoZonesUsage()
    }

    fun setShowGeoDots(show: Boolean) {
        carRepository.setShowGeoDots(show)
        _geoDots.value = showGeoDots()
    }

    /**
     * Unlike the LiveData setters, the StateFlow emits only when the value read back differs from
     * the current one, so setting 30 twice notifies collectors once.
     */
    fun setMinCharge(charge: Int) {
        carRepository.setMinCharge(charge)
        _minCharge.value = readMinCharge()
    }

    private fun readMinCharge(): Int {
        return carRepository.getMinCharge()
    }

    private fun showGeoDots(): Boolean {
        return carRepository.showGeoDots()
    }

    private fun showGeoZonesFinish(): Boolean {
        return carRepository.showGeoZonesFinish()
    }

    private fun showGeoZonesUsage(): Boolean {
        return carRepository.showGeoZonesUsage()
    }
}
