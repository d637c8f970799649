/*
 * Bonus pack record whose name Gson reads from the JSON key display_name.
 */
package tech.selrilin.sunrent.domain.models

import com.google.gson.annotations.SerializedName

data class BonusPack (
    val id: Int,
    val cost: Int,
    val bonus: Int,
    @SerializedName("display_name")
    val name: String,
    var isChosen: Boolean = false
)
