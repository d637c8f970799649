/*
 * Keeps promo-code activation state for the screen and leaves user lookup and activation to
 * RepositoryUser.
 */
package tech.selrilin.sunrent.ui.promocode

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.User

@HiltViewModel
class ViewModelPromoCode @Inject constructor(
    private val userRepository: RepositoryUser
) : ViewModel() {

    private val _activationResult = MutableLiveData<Resource<User>>()
    val activationResult: LiveData<Resource<User>> = _activationResult
    
    fun getUser(): StateFlow<User> = userRepository.getUser()

    /**
     * Sets loading, then the repository's result, in that order, so observers see progress before
     * the outcome. Because it runs in viewModelScope, the work is cancelled when the view model is
     * cleared.
     */
    fun activatePromoCode(code: String): Job = viewModelScope.launch {
        _activationResult.value = Resource.loading()
        _activationResult.value = userRepository.activatePromoCode(code)
    }
}
