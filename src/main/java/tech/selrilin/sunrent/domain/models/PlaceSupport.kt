/*
 * Holds one city's support contacts, with a nullable field for each optional channel and an
 * optional company id.
 */
package tech.selrilin.sunrent.domain.models

import com.google.gson.annotations.SerializedName

data class PlaceSupport(
    var id: Int,
    var city: String,
    var phone: String?,
    var email: String?,
    var telegram: String?,
    var whatsapp: String?,
    var faq: String?,
    var instagram: String?,
    var facebook: String?,
    var vk: String?,
    @SerializedName("cq")
    var enableChat: Boolean,
    val companyId: Int? = null,
) {
    /**
     * Names the id value -1, so code can compare against it instead of the bare literal.
     */
    companion object {
        const val NO_SUPPORT_ID = -1
    }
}
