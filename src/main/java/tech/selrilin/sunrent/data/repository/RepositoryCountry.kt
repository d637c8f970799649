/*
 * Holds the selected country as a StateFlow and builds phone input masks from a raw JSON resource.
 * On construction it picks the country whose shortName matches the config's default code, ignoring
 * case, and falls back to the first country in the current language's list. saveCountry replaces
 * that choice later. Masks are parsed once and cached.
 */
package tech.selrilin.sunrent.data.repository

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.data.preferences.SharedPref
import tech.selrilin.sunrent.domain.models.Country
import tech.selrilin.sunrent.extensions.getCountries
import tech.selrilin.sunrent.utils.ConfigProvider

class RepositoryCountry(
	private val sharedPref: SharedPref,
	private val context: Context,
	private val translate: RepositoryTranslate
) {

	/**
	 * Cleaned masks, null until the first getMaskForCountry call fills them.
	 */
	private var masks: Map<String, String>? = null
	private val _currentCountry = MutableStateFlow<Country?>(null)
	val currentCountry: StateFlow<Country?> = _currentCountry.asStateFlow()

	init {
		getInitialCountryForCode()
	}

	fun saveCountry(country: Country) {
		_currentCountry.value = country
	}

	fun getInitialCountryForCode(): Country? {
		val language = translate.getCurrentLanguage()
		val config = ConfigProvider.provideConfig()
		val countryCode = config.defaultCountryCode
		val countries = getCountries(language)
		val country = countries.find {
			it.shortName.uppercase() == countryCode.uppercase()
		}
		// This is null when the country list is empty, which leaves currentCountry null.
		val firstCountry = country ?: countries.firstOrNull()
		_currentCountry.value = firstCountry
		return firstCountry
	}

	fun getMaskForCountry(currentLanguage: String): String? {
		val inputStream = context.resources.openRawResource(R.raw.phone_masks)
		val json = inputStream.bufferedReader().use { it.readText() }

		if (masks == null) {
			val map = Json.decodeFromString<HashMap<String, String>>(json)
			// Turn each phone template into an input mask: digits dropped, '#' shown as '_'
			for (key in map.keys) {
				val number = map[key]
				if (number != null) {
					// Example: "+7 (###) ###-##-##" loses its digits, '+' and '(', turns '-' and
					// ')' into spaces, and after trim ends as "___  ___ __ __" (two spaces after
					// the first group).
					map[key] = number
						.replace("[0-9]".toRegex(), "")
						.replace("+", "")
						.replace("-", " ")
						.replace("(", "")
						.replace(")", " ")
						.trim()
						.replace("#", "_")
				}
			}
			masks = map
		}
		// The argument is upper-cased before lookup. The result is null when no key matches.
		return masks?.get(currentLanguage.uppercase())
	}


}
