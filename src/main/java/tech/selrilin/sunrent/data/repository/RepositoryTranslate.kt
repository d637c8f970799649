/*
 * Downloads the UI translation strings for the device language and hands them to
 * TranslateProvider. The language code comes from the configured list, falling back to the config
 * default. Either the main API or a static language file on the default API is queried.
 */
package tech.selrilin.sunrent.data.repository

import java.util.Locale

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.api.DefaultNetworkApi
import tech.selrilin.sunrent.data.api.NetworkApi
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.TranslateProvider

class RepositoryTranslate(private val networkApi: NetworkApi, private val defaultNetworkApi: DefaultNetworkApi) {

    private val translate = hashMapOf<String, String>()
    private var currentLanguage = ""

    fun getTranslate(key: String): String {
        return translate[key] ?: ""
    }

    fun getCurrentLanguage(): String = currentLanguage

    suspend fun downloadTranslate(isDefault: Boolean = false): Resource<Boolean> {
        val userLanguage = Locale.getDefault().language

        val response = if (!isDefault) {
            networkApi.getTranslate(resolveLocale(false, userLanguage))
        } else {
            // The base is the configured server, or a fixed static host when none is set, plus the
            // language file path. For example, if the device language fr is not in the list and
            // the default is en, the path ends in /lang/en/lang.json.
            defaultNetworkApi.getDefaultTranslate((tech.selrilin.sunrent.data.Config.server ?: "https://static.company.example") + "/lang/%s/lang.json".format(resolveLocale(true, userLanguage)))
        }
        return when (response) {
            is ApiSuccessResponse -> {
                TranslateProvider.setTranslate(response.data.translate)
                return Resource.success(true)
            }
            is ApiErrorResponse -> Resource.error(response.error)
        }
    }

    // Falls back to the config's default code; only the main API lookup updates the current language.
    private fun resolveLocale(defaultApi: Boolean, locale: String): String {
        val conf = ConfigProvider.provideConfig()
        val localDef = conf.languages.firstOrNull { it == locale } ?: conf.defaultCountryCode
        if (!defaultApi) currentLanguage = localDef
        return localDef
    }
}
