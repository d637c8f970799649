/*
 * Wraps the support contacts, as PlaceSupport entries, from one API response.
 */
package tech.selrilin.sunrent.data.api.models.response

import tech.selrilin.sunrent.domain.models.PlaceSupport

data class ResponseContacts(
    val contacts: List<PlaceSupport>
)
