/*
 * Declares the contract for the app's persisted settings: the chosen country and its type, session
 * and rc strings, one-time and toggleable display flags, a growing list of shown message ids and a
 * minimum charge.
 */
package tech.selrilin.sunrent.data.preferences

import tech.selrilin.sunrent.domain.models.Country
import tech.selrilin.sunrent.domain.models.CountryType

interface SharedPref {

    fun saveCountryCode(country: Country)
    fun getCountryCode(): Country
    fun saveSessId(sessId: String)
    fun saveRc(rc: String)
    fun saveRcName(rcName: String)
    fun getSessId(): String
    fun getRc(): String
    fun getRcName(): String
    fun introIsShown(): Boolean
    fun setIntroIsShown()
    fun showGeoZonesFinish(): Boolean
    fun setShowGeoZonesFinish(show: Boolean)
    fun showGeoZonesUsage(): Boolean
    fun setShowGeoZonesUsage(show: Boolean)
    fun showGeoDots(): Boolean
    fun setShowGeoDots(show: Boolean)
    fun getCountryType(): CountryType
    fun setCountryType(type: CountryType)
    fun getShownMessagesId(): List<Int>
    /**
     * Adds one id to the ids that getShownMessagesId returns.
     */
    fun setMessageIdShown(id: Int)
    fun setMinCharge(charge: Int)
    fun getMinCharge(): Int
}
