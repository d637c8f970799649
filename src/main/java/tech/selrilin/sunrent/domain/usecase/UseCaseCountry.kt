/*
 * Saves the chosen country and looks up the phone mask for the current country by its short name.
 */
package tech.selrilin.sunrent.domain.usecase

import tech.selrilin.sunrent.data.repository.RepositoryCountry
import tech.selrilin.sunrent.domain.models.Country

class UseCaseCountry(private val countryRepository: RepositoryCountry) {

    fun setCountry(country: Country) {
        countryRepository.saveCountry(country)
    }

    fun getMaskForPhone(): String? {
        val value = countryRepository.currentCountry.value
        // The result is null while no country is set, and the mask lookup itself may also return
        // null.
        return if (value != null) {
            countryRepository.getMaskForCountry(value.shortName)
        } else {
            null
        }
    }
}
