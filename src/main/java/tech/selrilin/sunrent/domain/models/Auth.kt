/*
 * Reports an auth request's outcome plus two integer timings: code lifetime and wait before a new
 * code.
 */
package tech.selrilin.sunrent.domain.models

data class Auth(
    val isSuccess: Boolean,
    val codeAliveFor: Int,
    val timeForNewCode: Int
)
