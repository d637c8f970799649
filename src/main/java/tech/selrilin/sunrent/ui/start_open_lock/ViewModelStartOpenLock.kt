/*
 * Runs lock-opening actions for a screen and reports progress through one LiveData. Each action
 * posts a loading state, runs its use cases on viewModelScope, then posts the final Resource. The
 * drive variant starts the drive first and opens the lock only when that succeeds.
 */
package tech.selrilin.sunrent.ui.start_open_lock

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.domain.usecase.UseCaseInitDrive
import tech.selrilin.sunrent.domain.usecase.UseCaseOpenLock

@HiltViewModel
class ViewModelStartOpenLock @Inject constructor(
    private val openLock: UseCaseOpenLock,
    private val initDrive: UseCaseInitDrive
) : ViewModel() {

    private val _openLockResult = MutableLiveData<Resource<Boolean>>()
    val openLockResult: LiveData<Resource<Boolean>> get() = _openLockResult

    /**
     * Returns the launched Job so a caller can join or cancel it.
     */
    fun openLock(): Job = viewModelScope.launch {
        _openLockResult.value = Resource.loading()
        _openLockResult.value = openLock.execute()
    }

    fun startDriveAndOpenLock(): Job = viewModelScope.launch {
        _openLockResult.value = Resource.loading()
        val initDriveResult = initDrive.execute()

        if (!initDriveResult.status.isSuccess()) {
            // A failed start posts its error, or a generic Throwable if it has none, and never
            // tries the lock.
            _openLockResult.value = Resource.error(initDriveResult.error ?: Throwable("Something is wrong"))
        } else {
            _openLockResult.value = openLock.execute()
        }
    }

}
