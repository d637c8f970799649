/*
 * Immutable premium record holding active and prolongation as Ints and finishDate as a string.
 */
package tech.selrilin.sunrent.domain.models

data class ClientPremium(
    val active : Int,
    val prolongation: Int,
    val finishDate: String
)
