/*
 * Holds a city's three text paragraphs, optionally tied to a company id.
 */
package tech.selrilin.sunrent.domain.models

data class Description(
    val id: Int,
    val city: String,
    val paragraph1: String,
    val paragraph2: String,
    val paragraph3: String,
    val companyId: Int? = null,
)
