/*
 * Dagger qualifier annotation; BINARY retention keeps it in class files but hides it from
 * reflection.
 */
package tech.selrilin.sunrent.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Normal
