/*
 * Holds one abonement's id, display name, integer cost and optional mobile description text.
 */
package tech.selrilin.sunrent.domain.models

data class AbonementDTO(
    val id: Int,
    val displayName: String,
    val cost: Int,
    val descriptionMobile: String?
)
