/*
 * Wraps the list of bank cards carried by one API response.
 */
package tech.selrilin.sunrent.data.api.models.response

import tech.selrilin.sunrent.domain.models.BankCard

data class ResponseBankCards(
    val cards: List<BankCard>
)
