/*
 * Carries the tapped tariff from the adapter to its ActionProcessor.
 */
package tech.selrilin.sunrent.ui.car

import tech.selrilin.sunrent.domain.models.Tariff

data class ClickTariff(val tariff: Tariff): TariffActions()
