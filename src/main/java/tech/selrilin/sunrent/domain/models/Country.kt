/*
 * Immutable country record; shortName may be omitted when constructing, unlike the other fields.
 */
package tech.selrilin.sunrent.domain.models

data class Country (
    val fullName: String,
    val code: String,
    val emoji: String,
    val shortName: String = ""
)
