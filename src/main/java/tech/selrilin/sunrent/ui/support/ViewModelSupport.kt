/*
 * Backs the support-contacts screen. It loads the contact list from the user repository into
 * LiveData wrapped in a Resource and lets the user pick one contact by id. It also exposes the
 * repository's current support choice and the country from settings. A pick is matched only
 * against the most recently loaded list, so getSupportContacts must finish first.
 */
package tech.selrilin.sunrent.ui.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositorySettings
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.domain.models.PlaceSupport

@HiltViewModel
class ViewModelSupport @Inject constructor(
    private val userRepository: RepositoryUser,
    private val settings: RepositorySettings,
) : ViewModel() {

    private val _contacts = MutableLiveData<Resource<List<PlaceSupport>>>()
    val contacts: LiveData<Resource<List<PlaceSupport>>> = _contacts
    val currentSupport: StateFlow<PlaceSupport?> = userRepository.currentSupport

    /**
     * The Job is returned so a caller can await or cancel the load. Each result replaces the
     * previous value, including an earlier error.
     */
    fun getSupportContacts(): Job {
        return viewModelScope.launch {
            _contacts.value = userRepository.getSupportContacts()
        }
    }

    fun saveSupportId(id: Int) {
        // Nothing is saved if no list has loaded yet, if the Resource carries no data, or if the
        // id is not in the list.
        _contacts.value?.data?.find { c -> c.id == id }?.let {
            userRepository.saveSupport(it)
        }
    }

    /**
     * Read from settings on every access rather than cached.
     */
    val country: CountryType get() = settings.countryType
}
