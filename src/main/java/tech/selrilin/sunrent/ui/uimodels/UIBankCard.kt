/*
 * Immutable card record that compares and copies by id, digits and main.
 */
package tech.selrilin.sunrent.ui.uimodels

data class UIBankCard(
    val id: Int,
    val digits: String,
    val main: Int
)
