/*
 * Immutable snapshot of the bonus purchase screen that the view model replaces with a modified
 * copy on every change.
 */
package tech.selrilin.sunrent.ui.bonuses.armenia

import tech.selrilin.sunrent.domain.models.BonusPack

data class BuyBonusesState(
    val loading: Boolean = false,
    val error: Exception? = null,
    val bonuses: List<BonusPack> = emptyList(),
    val chosenBonusPackID: BonusPack? = null,
    val showAlertAboutSuccessBuy: Boolean = false,
    val showConfirmBuyDialog: Boolean = false
)
