/*
 * Holds a premium response; Gson reads the client's premium from the "premium" key and the
 * description list from "paragraph", so the Kotlin names differ from the JSON keys.
 */
package tech.selrilin.sunrent.data.api.models.response

import com.google.gson.annotations.SerializedName
import tech.selrilin.sunrent.domain.models.ClientPremium
import tech.selrilin.sunrent.domain.models.Description

data class ResponsePremium (
    @SerializedName("premium")
    val clientPremium: ClientPremium,
    @SerializedName("paragraph")
    val descriptions: List<Description>
)
