/*
 * Holds a response whose "premium_items" JSON key is read into a list of Description entries.
 */
package tech.selrilin.sunrent.data.api.models.response

import com.google.gson.annotations.SerializedName
import tech.selrilin.sunrent.domain.models.Description

data class ResponsePremiumDescriptions(
    @SerializedName("premium_items")
    val descriptions: List<Description>
)
