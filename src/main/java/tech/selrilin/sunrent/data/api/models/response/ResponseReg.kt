/*
 * Wraps a response whose config field carries a single RegDemands value.
 */
package tech.selrilin.sunrent.data.api.models.response

import tech.selrilin.sunrent.domain.models.RegDemands

data class ResponseReg (val config: RegDemands)
