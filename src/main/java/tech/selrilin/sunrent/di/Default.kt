/*
 * Dagger qualifier for the OkHttpClient that DefaultNetworkApi is built with.
 */
package tech.selrilin.sunrent.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Default
