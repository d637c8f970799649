/*
 * Holds the selfie screen's state: the photo file between camera launch and result, and a LiveData
 * carrying the drive-start request's Resource that the activity observes.
 */
package tech.selrilin.sunrent.ui.start_selfie

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryPhoto
import tech.selrilin.sunrent.domain.models.Order
import tech.selrilin.sunrent.domain.usecase.UseCaseInitDrive

@HiltViewModel
class ViewModelStartSelfie @Inject constructor(
    private val initDrive: UseCaseInitDrive,
    private val photoRepository: RepositoryPhoto
) : ViewModel() {
    var file: File? = null
    private val _user = MutableLiveData<Resource<Order>>()
    val user: LiveData<Resource<Order>> = _user

    fun createFileSelfie() = photoRepository.createFileSelfie()

    /**
     * Emits loading first so the activity shows its progress bar, then the use case's Resource; a
     * null file is passed through unchanged.
     */
    fun initDrive(file: File? = null): Job = viewModelScope.launch {
        _user.value = Resource.loading()
        _user.value = initDrive.execute(file)
    }
}
