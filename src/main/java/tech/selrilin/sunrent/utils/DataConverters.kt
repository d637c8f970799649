/*
 * Maps API response wrappers to domain models and orders to UI rows. Most functions only unwrap
 * one field of the response, while convertTariffs flattens each tariff into several entries and
 * divides integer money amounts by 100.
 */
package tech.selrilin.sunrent.utils

import tech.selrilin.sunrent.data.api.models.response.ResponseBankCards
import tech.selrilin.sunrent.data.api.models.response.ResponseCars
import tech.selrilin.sunrent.data.api.models.response.ResponseReg
import tech.selrilin.sunrent.data.api.models.response.ResponseUser
import tech.selrilin.sunrent.domain.models.BankCard
import tech.selrilin.sunrent.domain.models.Car
import tech.selrilin.sunrent.domain.models.Order
import tech.selrilin.sunrent.domain.models.RegDemands
import tech.selrilin.sunrent.domain.models.Tariff
import tech.selrilin.sunrent.domain.models.TariffDTO
import tech.selrilin.sunrent.domain.models.User
import tech.selrilin.sunrent.ui.uimodels.UIOrder

fun getCars(responseCars: ResponseCars): ArrayList<Car> {
    return responseCars.cars
}

/**
 * Output keeps input order, with each DTO's PerMinute entry followed by its abonements, so a DTO
 * with two abonements yields three tariffs. An amount such as a lifeInsuranceCost of 1500 becomes
 * 15.0.
 */
fun List<TariffDTO>.convertTariffs(): List<Tariff> {
    val tariffs = mutableListOf<Tariff>()
    forEach {
        val tariff = Tariff.PerMinute(
            it.id,
            it.name,
            it.hasInsurance,
            it.isInsuranceActiveDefault,
            it.lifeInsuranceCost / 100.0,
            it.descriptionMobile ?: "",
            it.freeBookTime,
            it.current.d / 100.0,
            it.current.p / 100.0,
            it.activationCost / 100.0
        )
        tariffs.add(tariff)
        // Abonement entries reuse the parent tariff's id, insurance flags, current.d rate and
        // freeBookTime, so the parent id repeats in the result.
        it.abonements.forEach { abonement ->
            tariffs.add(
                Tariff.Abonement(
                    it.id,
                    abonement.displayName,
                    it.hasInsurance,
                    it.isInsuranceActiveDefault,
                    it.lifeInsuranceCost / 100.0,
                    abonement.descriptionMobile ?: "",
                    abonement.id,
                    abonement.cost / 100.0,
                    it.current.d / 100.0,
                    it.freeBookTime
                )
            )
        }
    }
    return tariffs
}

fun ResponseUser.convertUser(): User {
    return client
}

fun ResponseReg.convertRegDemands(): RegDemands {
    return config
}

fun ResponseBankCards.convertBankCards(): List<BankCard> {
    return cards
}

fun convertToUiOrder(orders: List<Order>): ArrayList<UIOrder> {
    // Keeps input order; an empty list gives an empty ArrayList.
    return ArrayList(orders.map { UIOrder(it.id, it.car.gosnomer, it.car.id) })
}
