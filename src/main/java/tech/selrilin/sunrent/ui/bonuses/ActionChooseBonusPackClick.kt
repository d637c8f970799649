/*
 * A click on one bonus pack, carrying the pack that was tapped.
 */
package tech.selrilin.sunrent.ui.bonuses

import tech.selrilin.sunrent.domain.models.BonusPack

data class ActionChooseBonusPackClick(val bonusPack: BonusPack) : ActionChooseBonusPack()
