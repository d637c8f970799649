/*
 * Action subtype that carries one UIOrder; as a data class, two instances are equal when their
 * orders are equal.
 */
package tech.selrilin.sunrent.ui.main

import tech.selrilin.sunrent.ui.uimodels.UIOrder

data class ActionsChooseOrderClick(val uiOrder: UIOrder) : ActionsChooseOrder()
