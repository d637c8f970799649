/*
 * Pairs the client User with a Report in one API response.
 */
package tech.selrilin.sunrent.data.api.models.response

import tech.selrilin.sunrent.domain.models.Report
import tech.selrilin.sunrent.domain.models.User

data class ResponseFinishRent(
    val client: User,
    val report: Report
)
