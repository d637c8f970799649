/*
 * Immutable data record holding an item's id, name, cost, duration and bonus.
 */
package tech.selrilin.sunrent.domain.models

data class PremiumItem(
    val id: Int,
    val name: String,
    val cost: Int,
    val duration: Int,
    val bonusGift: Int,
)
