/*
 * Holds a tariff in the shape of its JSON. Gson's SerializedName maps the insurance fields to
 * snake_case keys, and the other fields match by property name.
 */
package tech.selrilin.sunrent.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Costs are Int here but Double in Tariff, and descriptionMobile may be null.
 */
data class TariffDTO(val id: Int,
                     val name: String,
                     val freeBookTime: Int,
                     val activationCost: Int,
                     val abonements: List<AbonementDTO>,
                     val current: Current,
                     val descriptionMobile: String?,
                     @SerializedName(value = "life_insurance_default_active_for_user")
                     var isInsuranceActiveDefault: Boolean,
                     @SerializedName(value = "insurance_applicable")
                     var hasInsurance: Boolean,
                     @SerializedName(value = "life_insurance_cost")
                     val lifeInsuranceCost: Int)
