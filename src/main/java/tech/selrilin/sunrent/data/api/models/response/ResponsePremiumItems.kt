/*
 * Wraps a response body whose premiumItems field carries a list of PremiumItem entries.
 */
package tech.selrilin.sunrent.data.api.models.response

import tech.selrilin.sunrent.domain.models.PremiumItem

data class ResponsePremiumItems (
    val premiumItems: List<PremiumItem>
)
