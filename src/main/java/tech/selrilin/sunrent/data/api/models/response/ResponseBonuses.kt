/*
 * Wraps the list of bonus packs carried by one API response.
 */
package tech.selrilin.sunrent.data.api.models.response

import tech.selrilin.sunrent.domain.models.BonusPack

data class ResponseBonuses(
    val bonusPacks: List<BonusPack>
)
