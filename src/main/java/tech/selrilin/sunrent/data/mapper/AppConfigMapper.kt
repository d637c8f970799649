/*
 * Maps a network config response onto the domain AppConfig: each color string becomes an Int color
 * through convertToIntColor, and nullable auth and text fields get fixed defaults.
 */
package tech.selrilin.sunrent.data.mapper

import tech.selrilin.sunrent.data.api.models.response.ResponseConfig
import tech.selrilin.sunrent.domain.models.AppConfig
import tech.selrilin.sunrent.extensions.convertToIntColor

fun ResponseConfig.toAppConfig(): AppConfig {
    // A missing authSms becomes true and a missing authTg becomes false, while a missing bot name,
    // rules or call number becomes an empty string; the lists, docs, geo, messages, invest and
    // authCall values pass through unchanged.
    return AppConfig(
        languages = this.languageList,
        defaultCountryCode = this.defaultCode,
        color1 = this.color1.convertToIntColor(),
        color2 = this.color2.convertToIntColor(),
        color3 = this.color3.convertToIntColor(),
        color4 = this.color4.convertToIntColor(),
        textColor1 = this.colorText1.convertToIntColor(),
        textColor2 = this.colorText2.convertToIntColor(),
        textColor3 = this.colorText3.convertToIntColor(),
        textColor4 = this.colorText4.convertToIntColor(),
        docs = this.docs,
        baseGeo = this.baseGeo,
        messages = this.messages,
        invest = this.invest,
        authSms = this.authSms ?: true,
        authTg = this.authTg ?: false,
        // Strip the leading character (e.g. '@') from the bot name
        authTgBot = this.authTgBot?.drop(1) ?: "",
        codeList = this.codeList,
        rules = this.rules ?: "",
        authCall = this.authCall,
        authCallNumber = this.authCallNumber ?: ""
    )
}
