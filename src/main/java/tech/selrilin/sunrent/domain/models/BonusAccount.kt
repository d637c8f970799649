/*
 * Immutable bonus account with an Int active field, a balance and an expireAt string.
 */
package tech.selrilin.sunrent.domain.models

data class BonusAccount(
    val id : Int,
    val currency: String = "",
    val active: Int,
    val balance: Int,
    val expireAt: String
)
