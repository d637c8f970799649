/*
 * Holds the state of the open-lock request for the activity. openLock publishes loading, waits for
 * the use case and then publishes its Resource through a read-only LiveData. getFlags reads flags
 * from the user repository's stored old main order.
 */
package tech.selrilin.sunrent.ui.finish_open_lock

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.Flags
import tech.selrilin.sunrent.domain.usecase.UseCaseOpenLock

@HiltViewModel
class ViewModelFinishOpenLock @Inject constructor(
    private val userRepository: RepositoryUser,
    private val openLock: UseCaseOpenLock
) : ViewModel() {

    private val _openLockResult = MutableLiveData<Resource<Boolean>>()
    val openLockResult: LiveData<Resource<Boolean>> = _openLockResult

    /**
     * viewModelScope runs on the main thread, so value can be set directly, and the coroutine is
     * cancelled when the view model is cleared.
     */
    fun openLock(): Job = viewModelScope.launch {
        _openLockResult.value = Resource.loading()
        val res = openLock.execute()
        _openLockResult.value = res
    }

    fun getFlags(): Flags? {
        // Null when there is no old main order or it has no car.
        return userRepository.getOldMainOrder()?.car?.flags
    }

}
