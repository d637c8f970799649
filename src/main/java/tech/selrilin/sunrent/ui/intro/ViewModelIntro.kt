/*
 * Hands the intro screen the stored country through Hilt injection; the getter asks
 * RepositorySettings on every read, so no value is cached.
 */
package tech.selrilin.sunrent.ui.intro

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import tech.selrilin.sunrent.data.repository.RepositorySettings
import tech.selrilin.sunrent.domain.models.CountryType

@HiltViewModel
class ViewModelIntro @Inject constructor(
    private val settings: RepositorySettings
) : ViewModel() {
    val country: CountryType get() = settings.getCountryType()

}
