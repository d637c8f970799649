/*
 * Wraps stored app settings and keeps the network layer's base URL in step with the selected
 * country. Setting the country directly, through the property or from a host name saves it and
 * then pushes the newly resolved server URL into the host interceptor.
 */
package tech.selrilin.sunrent.data.repository

import tech.selrilin.sunrent.data.api.NetworkApi
import tech.selrilin.sunrent.data.network.HostSelectionInterceptor
import tech.selrilin.sunrent.data.preferences.SharedPref
import tech.selrilin.sunrent.data.resolveUrlServer
import tech.selrilin.sunrent.domain.models.CountryType

class RepositorySettings(private val sharedPref: SharedPref, private val networkApi: NetworkApi, private val hostInterceptor: HostSelectionInterceptor) {

    fun introIsShown() = sharedPref.introIsShown()
    fun setIntroIsShown() = sharedPref.setIntroIsShown()
    suspend fun sendFirebaseToken(token: String) = networkApi.sendFirebaseToken(token)
    fun getCountryType() = sharedPref.getCountryType()
    fun setCountryType(type: CountryType) {
        sharedPref.setCountryType(type)
        // This must run after the save, because getCurrentBaseUrl reads the country back from
        // preferences.
        hostInterceptor.setHostBaseUrl(getCurrentBaseUrl())
    }
    // Property forms of the functions here, as the view models read them.
    var countryType: CountryType
        /**
         * The JVM names keep these accessors from clashing with the getCountryType and
         * setCountryType functions.
         */
        @JvmName("countryType") get() = getCountryType()
        @JvmName("countryType") set(type) = setCountryType(type)

    /**
     * When no server is known for the country the URL is empty, so getUrlForImage yields just the
     * path.
     */
    fun getCurrentBaseUrl(): String = resolveUrlServer(sharedPref.getCountryType()) ?: ""
    val currentBaseUrl: String @JvmName("currentBaseUrl") get() = getCurrentBaseUrl()
    fun getUrlForImage() = getCurrentBaseUrl() + "/api/v6/modelImage/"

    fun resolveCountryByHost(host: String) {
        setCountryType(when (host) {
            "admin.company.example" -> CountryType.RUSSIA
            "admin-by.company.example" -> CountryType.BELARUS
            "admin-am.company.example" -> CountryType.ARMENIA
            "admin-uz.company.example" -> CountryType.UZBEKISTAN
            "admin-kg.company.example" -> CountryType.KYRGYZSTAN
            "platform.dev.company.example" -> CountryType.TEST
            else -> CountryType.UNKNOWN
        })
    }
}
