/*
 * Sealed base for order-choosing actions, so a when over its subtypes can be exhaustive.
 */
package tech.selrilin.sunrent.ui.main

sealed class ActionsChooseOrder
