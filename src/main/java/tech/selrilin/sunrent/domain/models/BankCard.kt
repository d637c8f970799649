/*
 * Describes a saved bank card by id, digit string and an integer main value.
 */
package tech.selrilin.sunrent.domain.models

data class BankCard(
    val id: Int,
    val digits: String,
    val main: Int
)
