/*
 * Gives the add-card screen the two values it needs for its URL, and reads them again from the
 * repositories on every access instead of caching them.
 */
package tech.selrilin.sunrent.ui.add_bank_card

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import tech.selrilin.sunrent.data.repository.RepositorySettings
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.User

@HiltViewModel
class ViewModelAddBankCard @Inject constructor(
    private val userRepository: RepositoryUser,
    private val settingsRepository: RepositorySettings
) : ViewModel() {

    /**
     * Casting user.value to User throws when no user is loaded, so read this only once the
     * repository holds one.
     */
    val userId: Int
        get() = (userRepository.user.value as User).id

    val currentBaseUrl: String
        get() = settingsRepository.currentBaseUrl
}
