/*
 * Action carrying the Country the user clicked, as one case of ActionsCountry.
 */
package tech.selrilin.sunrent.ui.getsms

import tech.selrilin.sunrent.domain.models.Country

data class ActionCountryClick(val country: Country) : ActionsCountry()
