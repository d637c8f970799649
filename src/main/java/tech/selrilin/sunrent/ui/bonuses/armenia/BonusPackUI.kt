/*
 * Holds one bonus pack's identifier, cost, bonus amount and display name.
 */
package tech.selrilin.sunrent.ui.bonuses.armenia

data class BonusPackUI(
    val id: Int,
    val cost: Int,
    val bonus: Int,
    val name: String
)
