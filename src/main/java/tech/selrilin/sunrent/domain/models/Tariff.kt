/*
 * Models rental tariffs as a sealed hierarchy. The shared fields (id, name, insurance flags and
 * cost, description, free booking time) sit on the base, and each variant overrides them.
 * Per-minute tariffs add minute, parking and activation prices. Abonement tariffs add an abonement
 * id, its price and a next price. The base is Serializable, so instances can go wherever Java
 * serialization is needed.
 */
package tech.selrilin.sunrent.domain.models

import java.io.Serializable

sealed class Tariff(
        open val tariffId: Int,
        open val name: String,
        open val hasInsurance: Boolean,
        open val isInsuranceActiveByDefault: Boolean,
        open val lifeInsuranceCost: Double,
        open val description: String,
        open val freeBookTime: Int) : Serializable {

    data class PerMinute(override val tariffId: Int,
                         override val name: String,
                         override val hasInsurance: Boolean,
                         override val isInsuranceActiveByDefault: Boolean,
                         override val lifeInsuranceCost: Double,
                         override val description: String,
                         override val freeBookTime: Int,
                         val minutePrice: Double,
                         val parkingPrice: Double,
                         val activationCost: Double) : Tariff(tariffId, name, hasInsurance, isInsuranceActiveByDefault, lifeInsuranceCost, description, freeBookTime)

    /**
     * Unlike in PerMinute, description defaults to empty and freeBookTime comes last, so
     * positional arguments must follow this order.
     */
    data class Abonement(override val tariffId: Int,
                         override val name: String,
                         override val hasInsurance: Boolean,
                         override val isInsuranceActiveByDefault: Boolean,
                         override val lifeInsuranceCost: Double,
                         override val description: String = "",
                         val abonementId: Int,
                         val abonementPrice: Double,
                         val nextPrice: Double,
                         override val freeBookTime: Int) : Tariff(tariffId, name, hasInsurance, isInsuranceActiveByDefault, lifeInsuranceCost, description, freeBookTime)

    /**
     * Fills every shared field with 0, false or empty text, so only its own three fields carry
     * data.
     */
    data class SpecialTariff(val firstLine:String, val secondLine:String, val hasClick:Boolean): Tariff(0, "", false, false, 0.0, "",0)

}
