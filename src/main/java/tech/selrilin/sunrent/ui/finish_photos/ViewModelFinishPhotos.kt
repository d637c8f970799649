/*
 * Drives the end-of-rent photo screen. Photo bookkeeping is passed to the photo repository, and
 * finish() runs the finish use case in viewModelScope. It publishes the Resource<Report> through
 * finishResult and wraps the call in the base class's loading and error state.
 */
package tech.selrilin.sunrent.ui.finish_photos

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryPhoto
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.Order
import tech.selrilin.sunrent.domain.models.Report
import tech.selrilin.sunrent.domain.usecase.UseCaseFinishRent
import tech.selrilin.sunrent.ui.base.ViewModelBase

@HiltViewModel
class ViewModelFinishPhotos @Inject constructor(
    private val photoRepository: RepositoryPhoto,
    private val userRepository: RepositoryUser,
    private val finish: UseCaseFinishRent
) : ViewModelBase() {

    val finishResult: LiveData<Resource<Report>>
        get() = _finishResult
    private val _finishResult = MutableLiveData<Resource<Report>>()

    val oldMainOrder: Order? get() = userRepository.getOldMainOrder()
    fun clearFinishPhotos() = photoRepository.clearFinishPhotos()
    fun needPhoto() = photoRepository.needPhoto()
    fun setNumberNeededPhotos(number:Int) { photoRepository.numberOfNeededPhotos = number }
    /**
     * Does nothing and returns null while photo is unset; otherwise hands the current file to the
     * repository.
     */
    fun addFinishPhotos() = photo?.let { photoRepository.addFinishPhoto(it) }

    var photo: File? = null
    fun finish(): Job = viewModelScope.launch {
        startLoading()
        // Setting value directly works because viewModelScope runs on the main dispatcher, and the
        // error check below reads this same value back.
        _finishResult.value = finish.execute()
        _finishResult.value?.let {
            if (it.status.isError()) {
                setError(it.error!!)
            }
        }
        stopLoading()
    }
}
