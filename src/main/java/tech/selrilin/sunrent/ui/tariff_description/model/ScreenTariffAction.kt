package tech.selrilin.sunrent.ui.tariff_description.model

/**
 * Actions sent from the tariff screen; Back and OpenUrl are handled by the activity, the rest by
 * ViewModelTariff.
 */
sealed interface ScreenTariffAction {
    data object Back : ScreenTariffAction
    data object Drive : ScreenTariffAction
    data object ClearError : ScreenTariffAction
    data class OpenUrl(val url: String) : ScreenTariffAction
    data class Book(
        val startTrip: Boolean,
        val insuranceIsUse: Boolean,
        val tariffId: Int,
        val abonementId: Int?,
    ) : ScreenTariffAction
}
