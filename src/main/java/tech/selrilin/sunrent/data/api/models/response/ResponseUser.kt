/*
 * Wraps a response whose client field carries a single User.
 */
package tech.selrilin.sunrent.data.api.models.response

import tech.selrilin.sunrent.domain.models.User

data class ResponseUser (val client: User)
