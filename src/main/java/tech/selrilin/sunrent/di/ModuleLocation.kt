/*
 * Binds LocationTracker to DefaultLocationTracker as one app-wide instance, so every injection of
 * the interface, such as in UseCaseBook and UseCaseFinishRent, gets that implementation.
 */
package tech.selrilin.sunrent.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tech.selrilin.sunrent.data.location.DefaultLocationTracker
import tech.selrilin.sunrent.domain.location.LocationTracker

@Module
@InstallIn(SingletonComponent::class)
abstract class ModuleLocation {

    @Singleton
    @Binds
    abstract fun bindLocationTracker(defaultLocationTracker: DefaultLocationTracker): LocationTracker
}
