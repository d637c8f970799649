/*
 * Holds the app configuration read from the server with Gson. It covers the language lists and
 * default code, four interface colours and four text colours as strings, the docs and rules text,
 * the base geography and start messages. It also says which authentication routes (SMS, Telegram
 * bot, call) are offered.
 */
package tech.selrilin.sunrent.data.api.models.response

import com.google.gson.annotations.SerializedName

import tech.selrilin.sunrent.domain.models.StartMessage

/**
 * Nullable properties with a null default may be left out of the payload. The other properties,
 * authCall and codeList among them, are non-null and carry no default.
 */
data class ResponseConfig(
    val languageList: List<String>,
    val defaultCode: String,
    @SerializedName("color_1")
    val color1: String,
    @SerializedName("color_2")
    val color2: String,
    @SerializedName("color_3")
    val color3: String,
    @SerializedName("color_4")
    val color4: String,
    @SerializedName("color_text_1")
    val colorText1: String,
    @SerializedName("color_text_2")
    val colorText2: String,
    @SerializedName("color_text_3")
    val colorText3: String,
    @SerializedName("color_text_4")
    val colorText4: String,
    val docs: String,
    @SerializedName("base_geo")
    val baseGeo: List<String>,
    val messages: List<StartMessage>,
    @SerializedName("invest")
    val invest: String? = null,
    @SerializedName("auth_sms")
    val authSms: Boolean? = null,
    @SerializedName("auth_tg")
    val authTg: Boolean? = null,
    @SerializedName("auth_tg_bot")
    val authTgBot: String? = null,
    @SerializedName("code_list")
    val codeList: List<String>,
    @SerializedName("rules")
    val rules: String? = null,
    @SerializedName("auth_call")
    val authCall: Boolean,
    @SerializedName("auth_call_number")
    val authCallNumber: String? = null,
)
