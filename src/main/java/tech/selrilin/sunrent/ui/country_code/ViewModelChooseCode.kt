/*
 * Gives the country screen the current language and saves a picked country through the use case;
 * it keeps no state of its own.
 */
package tech.selrilin.sunrent.ui.country_code

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tech.selrilin.sunrent.data.repository.RepositoryTranslate
import tech.selrilin.sunrent.domain.models.Country
import tech.selrilin.sunrent.domain.usecase.UseCaseCountry

@HiltViewModel
class ViewModelChooseCode @Inject constructor(
    private val translateRepository: RepositoryTranslate,
    private val countryUseCase: UseCaseCountry
) : ViewModel() {

    /**
     * Custom getter, so each read asks the repository again instead of caching the value.
     */
    val currentLanguage get() = translateRepository.getCurrentLanguage()

    fun saveCountryCode(country: Country) {
        countryUseCase.setCountry(country)
    }
}
