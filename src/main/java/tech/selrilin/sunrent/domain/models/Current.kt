/*
 * Immutable holder of two Int values, p and d.
 */
package tech.selrilin.sunrent.domain.models

data class Current (
    val p: Int,
    val d: Int
)
