/*
 * Picks the intro screen for a country: Kyrgyzstan opens ActivityIntroKg, and every other
 * CountryType value opens ActivityIntro.
 */
package tech.selrilin.sunrent.ui.intro

import android.app.Activity
import android.content.Intent

import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.ui.intro.kg.ActivityIntroKg

fun Activity.showIntro(country: CountryType) {
    when (country) {
        CountryType.KYRGYZSTAN ->
            startActivity(Intent(this, ActivityIntroKg::class.java))
        else ->
            startActivity(Intent(this, ActivityIntro::class.java))
    }
}

/**
 * Non-extension form of showIntro, exposed to Java as showIntroOf so the two JVM signatures do not
 * clash.
 */
@JvmName("showIntroOf")
fun showIntro(activity: Activity, country: CountryType) = activity.showIntro(country)
