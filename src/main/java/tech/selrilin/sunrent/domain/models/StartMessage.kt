/*
 * Immutable message record with an id, a title, body text and a colour string.
 */
package tech.selrilin.sunrent.domain.models

data class StartMessage(
    val id: Int,
    val title: String,
    val text: String,
    val color: String,
)
