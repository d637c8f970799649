/*
 * Serializable tariff record; unlike its other fields, description, freeBookTime and both
 * insurance flags are vars that can change after construction.
 */
package tech.selrilin.sunrent.ui.uimodels

import java.io.Serializable

/**
 * activationCost and abonementId may be null.
 */
data class UiTariff(
    val tariffId: Int,
    val name: String,
    val price: Int,
    val activationCost: Int?,
    val isAbonement: Boolean,
    val abonementId: Int?,
    var description: String = "",
    var freeBookTime: Int,
    var isInsuranceActiveDefault: Boolean,
    var hasInsurance: Boolean
) : Serializable
