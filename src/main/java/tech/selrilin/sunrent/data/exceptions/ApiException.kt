/*
 * Base exception for failed server answers. It is open so that TokenInvalidException can extend
 * it.
 */
package tech.selrilin.sunrent.data.exceptions

open class ApiException(message: String? = null) : Exception(message)
