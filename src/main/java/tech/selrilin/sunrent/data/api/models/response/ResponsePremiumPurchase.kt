/*
 * Holds a purchase response; Gson reads the resulting client premium from the "premium" key.
 */
package tech.selrilin.sunrent.data.api.models.response

import com.google.gson.annotations.SerializedName
import tech.selrilin.sunrent.domain.models.ClientPremium

data class ResponsePremiumPurchase (
    @SerializedName("premium")
    val clientPremium: ClientPremium
)
