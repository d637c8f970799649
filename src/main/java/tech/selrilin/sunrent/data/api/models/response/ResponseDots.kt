/*
 * Wraps the list of Dot entries carried by one API response.
 */
package tech.selrilin.sunrent.data.api.models.response

import tech.selrilin.sunrent.domain.models.Dot

data class ResponseDots(
    val dots: List<Dot>
)
