/*
 * Immutable order record that links an order id to a carGosnomer and a car id.
 */
package tech.selrilin.sunrent.ui.uimodels

data class UIOrder(
    val orderId: Int,
    val carGosnomer: String,
    val carId: Int,
)
