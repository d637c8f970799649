/*
 * Holds two strings, word1 and word2, together as one immutable value.
 */
package tech.selrilin.sunrent.domain.models

data class Translate(val word1: String, val word2: String)
