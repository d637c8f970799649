/*
 * Creates each data repository once for the whole app from the API, preference and context
 * bindings of the other modules. Half of the twelve take only NetworkApi. RepositoryUser and
 * RepositoryTranslate also take DefaultNetworkApi, so they can reach both HTTP clients.
 * RepositoryCountry depends on RepositoryTranslate, so Dagger builds the translate repository
 * first and shares that one instance.
 */
package tech.selrilin.sunrent.di

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import tech.selrilin.sunrent.data.api.DefaultNetworkApi
import tech.selrilin.sunrent.data.api.NetworkApi
import tech.selrilin.sunrent.data.network.HostSelectionInterceptor
import tech.selrilin.sunrent.data.preferences.SharedPref
import tech.selrilin.sunrent.data.repository.RepositoryAuth
import tech.selrilin.sunrent.data.repository.RepositoryBankCard
import tech.selrilin.sunrent.data.repository.RepositoryBonuses
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositoryCountry
import tech.selrilin.sunrent.data.repository.RepositoryHistory
import tech.selrilin.sunrent.data.repository.RepositoryPhoto
import tech.selrilin.sunrent.data.repository.RepositoryPremium
import tech.selrilin.sunrent.data.repository.RepositoryRegistration
import tech.selrilin.sunrent.data.repository.RepositorySettings
import tech.selrilin.sunrent.data.repository.RepositoryTranslate
import tech.selrilin.sunrent.data.repository.RepositoryUser

@Module
@InstallIn(SingletonComponent::class)
object ModuleRepository {

    @Provides
    @Singleton
    fun provideRepositorySettings(
        sharedPref: SharedPref,
        networkApi: NetworkApi,
        interceptor: HostSelectionInterceptor
    ) = RepositorySettings(sharedPref, networkApi, interceptor)

    @Provides
    @Singleton
    fun provideRepositoryAuth(
        networkApi: NetworkApi
    ) = RepositoryAuth(networkApi)

    @Provides
    @Singleton
    fun provideRepositoryBankCard(
        networkApi: NetworkApi
    ) = RepositoryBankCard(networkApi)

    @Provides
    @Singleton
    fun provideRepositoryUser(
        networkApi: NetworkApi,
        sharedPref: SharedPref,
        defaultNetworkApi: DefaultNetworkApi,
    ) = RepositoryUser(networkApi, sharedPref, defaultNetworkApi)

    @Provides
    @Singleton
    fun provideRepositoryKick(
        networkApi: NetworkApi,
        sharedPref: SharedPref,
    ) = RepositoryCar(networkApi, sharedPref)

    @Provides
    @Singleton
    fun provideRepositoryRegistration(
        networkApi: NetworkApi
    ) = RepositoryRegistration(networkApi)

    @Provides
    @Singleton
    fun provideRepositoryPhoto() = RepositoryPhoto()

    @Provides
    @Singleton
    fun provideRepositoryHistory(
        networkApi: NetworkApi
    ): RepositoryHistory = RepositoryHistory(networkApi)

    @Provides
    @Singleton
    fun provideRepositoryBonuses(
        networkApi: NetworkApi
    ) = RepositoryBonuses(networkApi)

    @Provides
    @Singleton
    fun provideRepositoryTranslate(
        networkApi: NetworkApi,
        defaultNetworkApi: DefaultNetworkApi
    ) = RepositoryTranslate(networkApi, defaultNetworkApi)

    @Provides
    @Singleton
    fun provideRepositoryCountry(
        sharedPref: SharedPref,
        @ApplicationContext context: Context,
        repositoryTranslate: RepositoryTranslate
    ) = RepositoryCountry(sharedPref, context, repositoryTranslate)

    @Provides
    @Singleton
    fun provideRepositoryPremium(
        networkApi: NetworkApi,
    ) = RepositoryPremium(networkApi)
}
