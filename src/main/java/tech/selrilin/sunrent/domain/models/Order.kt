/*
 * Groups an order's id, status and car with its integer cost, timer and price values.
 */
package tech.selrilin.sunrent.domain.models

data class Order(
    val id: Int,
    val status: OrderStatus,
    val car: Car,
    val totalCost: Int,
    val timerTime: Int,
    val currentPrice: Int,
)
