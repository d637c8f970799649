/*
 * Wraps a response whose translate field maps string keys to string values.
 */
package tech.selrilin.sunrent.data.api.models.response

data class ResponseTranslate (val translate: Map<String, String>)
