/*
 * Wraps a response body whose orders field holds a list of Trip records.
 */
package tech.selrilin.sunrent.data.api.models.response

import tech.selrilin.sunrent.domain.models.Trip

data class ResponseHistoryCommon (
    val orders: List<Trip>
)
