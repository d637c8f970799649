/*
 * Carries the premium item whose button the user clicked.
 */
package tech.selrilin.sunrent.ui.subscribe

import tech.selrilin.sunrent.domain.models.PremiumItem

data class ActionChoosePremiumItemClick(val premiumItem: PremiumItem) : ActionChoosePremiumItem()
