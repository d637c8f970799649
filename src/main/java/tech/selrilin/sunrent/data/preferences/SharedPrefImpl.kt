/*
 * Keeps those settings in one private SharedPreferences file, opened once per instance. Strings,
 * booleans and the minimum charge use the platform getters and setters directly, with defaults
 * applied on read. Country, CountryType and the message-id list are written through the put
 * extension and read back as strings parsed with Gson. Each direct write calls apply, so the
 * in-memory value changes at once and the disk write happens in the background.
 */
package tech.selrilin.sunrent.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import tech.selrilin.sunrent.domain.models.Country
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.extensions.put

class SharedPrefImpl @Inject constructor(
    @ApplicationContext
    private val context: Context
) : SharedPref {
    companion object {
        private const val APP_PREF = "APP_PREF"
        private const val COUNTRY = "COUNTRY"
        private const val SESS_ID = "SESS_ID"
        private const val RC = "RC"
        private const val RC_NAME = "RC_NAME"
        private const val INTRO = "INTRO"
        private const val GEO_ZONES_FINISH = "GEO_ZONES_FINISH"
        private const val GEO_ZONES_USAGE = "GEO_ZONES_USAGE"
        private const val GEO_DOTS = "GEO_DOTS"
        private const val COUNTRY_TYPE = "COUNTRY_TYPE"
        private const val MESSAGES = "MESSAGES"
        private const val SUPPORT_ID = "SUPPORT_ID"
        private const val PREMIUM_CITY = "PREMIUM_CITY"
        private const val MIN_CHARGE = "MIN_CHARGE"
    }

    /**
     * Built from the application context, so holding this instance does not keep any activity
     * alive.
     */
    private val shPr = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE)

    override fun saveCountryCode(country: Country) {
        shPr.put(country, COUNTRY)
    }

    /**
     * Reads the value back with Gson, so whatever is stored under COUNTRY has to be JSON for
     * Country. Nothing stored gives a country with empty fields, as unset strings give "".
     */
    override fun getCountryCode(): Country {
        val gson = GsonBuilder().create()
        return gson.fromJson(shPr.getString(COUNTRY, null), Country::class.java)
            ?: Country("", "", "")
    }

    override fun saveSessId(sessId: String) {
        shPr.edit().putString(SESS_ID, sessId).apply()
    }

    override fun saveRc(rc: String) {
        shPr.edit().putString(RC, rc).apply()
    }

    override fun saveRcName(rcName: String) {
        shPr.edit().putString(RC_NAME, rcName).apply()
    }

    override fun getSessId(): String {
        return shPr.getString(SESS_ID, "") ?: ""
    }

    override fun getRc(): String {
        return shPr.getString(RC, "") ?: ""
    }

    override fun getRcName(): String {
        return shPr.getString(RC_NAME, "") ?: ""
    }

    /**
     * Starts false and only ever becomes true, because setIntroIsShown takes no argument and
     * nothing here clears INTRO.
     */
    override fun introIsShown(): Boolean {
        return shPr.getBoolean(INTRO, false)
    }

    override fun setIntroIsShown() {
        shPr.edit().putBoolean(INTRO, true).apply()
    }

    /**
     * Geo hints default to true, so they show until a setter stores false; the two getters below
     * follow the same rule.
     */
    override fun showGeoZonesFinish(): Boolean {
        return shPr.getBoolean(GEO_ZONES_FINISH, true)
    }

    override fun setShowGeoZonesFinish(show: Boolean) {
        shPr.edit().putBoolean(GEO_ZONES_FINISH, show).apply()
    }

    override fun showGeoZonesUsage(): Boolean {
        return shPr.getBoolean(GEO_ZONES_USAGE, true)
    }

    override fun setShowGeoZonesUsage(show: Boolean) {
        shPr.edit().putBoolean(GEO_ZONES_USAGE, show).apply()
    }

    override fun showGeoDots(): Boolean {
        return shPr.getBoolean(GEO_DOTS, true)
    }

    override fun setShowGeoDots(show: Boolean) {
        shPr.edit().putBoolean(GEO_DOTS, show).apply()
    }

    override fun getCountryType(): CountryType {
        val gson = GsonBuilder().create()
        // A missing key gives null from Gson and so CountryType.UNKNOWN; a stored value must be
        // JSON naming an enum constant.
        return gson.fromJson(shPr.getString(COUNTRY_TYPE, null), CountryType::class.java)
            ?: CountryType.UNKNOWN
    }

    override fun setCountryType(type: CountryType) {
        shPr.put(type, COUNTRY_TYPE)
    }

    override fun getShownMessagesId(): List<Int> {
        val gson = GsonBuilder().create()
        // For example, a stored [3,7] parses to [3.0, 7.0] and maps to [3, 7]; a missing key gives
        // null and so an empty list.
        val list = gson.fromJson(shPr.getString(MESSAGES, null), List::class.java)
        if (list == null) return emptyList()
        // Gson reads untyped JSON numbers as Double
        return list.map {
            (it as Number).toInt()
        }
    }

    /**
     * Read-modify-write: loads the current list, appends and stores the whole list again, with no
     * check for duplicates, so marking 5 twice stores [5, 5].
     */
    override fun setMessageIdShown(id: Int) {
        val ids = getShownMessagesId().toMutableList()
        ids.add(id)
        shPr.put(ids, MESSAGES)
    }

    override fun setMinCharge(charge: Int) {
        val edit = shPr.edit()
        edit.putInt(MIN_CHARGE, charge)
        edit.apply()
    }

    override fun getMinCharge(): Int {
        // Returns 0 until setMinCharge has stored a value.
        return shPr.getInt(MIN_CHARGE, 0)
    }

}
