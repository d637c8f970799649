/*
 * Binds SharedPref to SharedPrefImpl as a single app-wide instance, which the interceptor, the
 * cookie jar, the repositories and the message use cases all read through.
 */
package tech.selrilin.sunrent.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tech.selrilin.sunrent.data.preferences.SharedPref
import tech.selrilin.sunrent.data.preferences.SharedPrefImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class ModulePreferences {

    @Binds
    @Singleton
    abstract fun provideSharedPreferences(sharedPref: SharedPrefImpl): SharedPref
}
