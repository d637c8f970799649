/*
 * Wraps a response body whose receipts field lists Receipt records.
 */
package tech.selrilin.sunrent.data.api.models.response

import tech.selrilin.sunrent.domain.models.Receipt

data class ResponseReceipts (
    val receipts: List<Receipt>
)
