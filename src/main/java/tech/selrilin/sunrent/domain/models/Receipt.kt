/*
 * Immutable receipt record; Gson maps the JSON key created_at onto createdAt.
 */
package tech.selrilin.sunrent.domain.models

import com.google.gson.annotations.SerializedName

data class Receipt(
    val id: Int,
    val url: String,
    @SerializedName("created_at") val createdAt: String,
)
