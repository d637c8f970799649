/*
 * Immutable item record holding an id, a name and an integer cost.
 */
package tech.selrilin.sunrent.ui.uimodels

data class UIPremiumItem(
    val id: Int,
    val name: String,
    val cost: Int,
)
