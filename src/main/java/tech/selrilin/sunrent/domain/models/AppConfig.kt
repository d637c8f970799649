/*
 * Holds app-wide settings: supported languages, default country code, four background and four
 * text colors stored as Int, document and rules URLs, base coordinates as two strings, startup
 * messages, and authentication switches for SMS, Telegram bot and call.
 */
package tech.selrilin.sunrent.domain.models

import tech.selrilin.sunrent.extensions.convertToIntColor

data class AppConfig(
    val languages: List<String>,
    val defaultCountryCode: String,
    val color1: Int,
    val color2: Int,
    val color3: Int,
    val color4: Int,
    val textColor1: Int,
    val textColor2: Int,
    val textColor3: Int,
    val textColor4: Int,
    val docs: String,
    val baseGeo: List<String>,
    val messages: List<StartMessage>,
    val invest: String? = null,
    val authSms: Boolean,
    val authTg: Boolean,
    val authTgBot: String,
    val codeList: List<String>,
    val rules: String,
    val authCall: Boolean,
    val authCallNumber: String,
    val isLightTheme: Boolean = true,
) {
    companion object {
        /**
         * Returns a new fallback config on each call, converting hex strings to Int colors at that
         * moment; only SMS auth is enabled, bot name and call number are empty, messages and codes
         * are empty, and invest and isLightTheme keep their defaults, null and true.
         */
        fun createDefaultConfig() = AppConfig(
            languages = listOf("ru", "en"),
            defaultCountryCode = "ru",
            color1 = "#FF9C32".convertToIntColor(),
            color2 = "#007BFF".convertToIntColor(),
            color3 = "#F7F8FA".convertToIntColor(),
            color4 = "#FFFFFF".convertToIntColor(),
            textColor1 = "#007BFF".convertToIntColor(),
            textColor2 = "#000000".convertToIntColor(),
            textColor3 = "#FFFFFF".convertToIntColor(),
            textColor4 = "#8E8E93".convertToIntColor(),
            docs = "https://scooters.example/",
            baseGeo = listOf("55.687328","37.730307"),
            messages = emptyList(),
            authSms = true,
            authTg = false,
            authTgBot = "",
            authCall = false,
            authCallNumber = "",
            codeList = listOf(),
            rules = "https://scooters.example/rules/",
        )
    }
}
