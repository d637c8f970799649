package tech.selrilin.sunrent.data.exceptions

/**
 * The server answered 401: no session, or an expired one.
 */
class TokenInvalidException : ApiException()
