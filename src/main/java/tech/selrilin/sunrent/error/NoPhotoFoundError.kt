/*
 * A Throwable with no message or cause, told apart from other throwables only by its type.
 */
package tech.selrilin.sunrent.error

class NoPhotoFoundError : Throwable()
