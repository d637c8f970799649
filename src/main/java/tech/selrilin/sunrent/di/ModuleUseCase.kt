/*
 * Builds every domain use case as an app-wide singleton from the repositories of ModuleRepository,
 * LocationTracker and SharedPref. The seven car actions (beep, park, drive, open lock, book, init
 * drive and finish rent) all take the same RepositoryUser and RepositoryCar instances, so any
 * state in those repositories is shared across them. Only UseCaseBook and UseCaseFinishRent also
 * take LocationTracker, and only UseCaseInitDrive and UseCaseFinishRent take RepositoryPhoto. The
 * two message use cases go straight to SharedPref with no repository in between.
 */
package tech.selrilin.sunrent.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton
import tech.selrilin.sunrent.data.preferences.SharedPref
import tech.selrilin.sunrent.data.repository.RepositoryAuth
import tech.selrilin.sunrent.data.repository.RepositoryBankCard
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositoryCountry
import tech.selrilin.sunrent.data.repository.RepositoryPhoto
import tech.selrilin.sunrent.data.repository.RepositorySettings
import tech.selrilin.sunrent.data.repository.RepositoryTranslate
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.location.LocationTracker
import tech.selrilin.sunrent.domain.usecase.InteractorAuth
import tech.selrilin.sunrent.domain.usecase.UseCaseBeep
import tech.selrilin.sunrent.domain.usecase.UseCaseBook
import tech.selrilin.sunrent.domain.usecase.UseCaseCountry
import tech.selrilin.sunrent.domain.usecase.UseCaseDrive
import tech.selrilin.sunrent.domain.usecase.UseCaseFinishRent
import tech.selrilin.sunrent.domain.usecase.UseCaseGetTranslate
import tech.selrilin.sunrent.domain.usecase.UseCaseInitDrive
import tech.selrilin.sunrent.domain.usecase.UseCaseOpenLock
import tech.selrilin.sunrent.domain.usecase.UseCasePark
import tech.selrilin.sunrent.domain.usecase.UseCasePayDebt
import tech.selrilin.sunrent.domain.usecase.UseCaseRepeatSelfie
import tech.selrilin.sunrent.domain.usecase.UseCaseSaveInfoMessageId
import tech.selrilin.sunrent.domain.usecase.UseCaseShowMessages

@Module
@InstallIn(SingletonComponent::class)
object ModuleUseCase {

    @Provides
    @Singleton
    fun useCaseAuthInteractor(
        repositoryAuth: RepositoryAuth,
        repositoryUser: RepositoryUser,
        repositorySettings: RepositorySettings,
    ): InteractorAuth =
        InteractorAuth(repositoryAuth, repositoryUser, repositorySettings)

    @Provides
    @Singleton
    fun useCaseTranslate(
        repositoryTranslate: RepositoryTranslate
    ): UseCaseGetTranslate =
        UseCaseGetTranslate(repositoryTranslate)

    @Provides
    @Singleton
    fun countryUseCase(
        repositoryCountry: RepositoryCountry
    ): UseCaseCountry =
        UseCaseCountry(repositoryCountry)

    @Provides
    @Singleton
    fun provideUseCaseFinishRent(
        userRepository: RepositoryUser,
        carRepository: RepositoryCar,
        photoRepository: RepositoryPhoto,
        locationTracker: LocationTracker
    ): UseCaseFinishRent =
        UseCaseFinishRent(userRepository, carRepository, photoRepository, locationTracker)

    @Provides
    @Singleton
    fun provideBeep(
        userRepository: RepositoryUser,
        carRepository: RepositoryCar
    ): UseCaseBeep =
        UseCaseBeep(userRepository, carRepository)

    @Provides
    @Singleton
    fun initDrive(
        userRepository: RepositoryUser,
        carRepository: RepositoryCar,
        photoRepository: RepositoryPhoto
    ): UseCaseInitDrive =
        UseCaseInitDrive(userRepository, carRepository, photoRepository)

    @Provides
    @Singleton
    fun park(
        userRepository: RepositoryUser,
        carRepository: RepositoryCar
    ): UseCasePark =
        UseCasePark(userRepository, carRepository)

    @Provides
    @Singleton
    fun drive(
        userRepository: RepositoryUser,
        carRepository: RepositoryCar
    ): UseCaseDrive =
        UseCaseDrive(userRepository, carRepository)

    @Provides
    @Singleton
    fun openLock(
        userRepository: RepositoryUser,
        carRepository: RepositoryCar
    ): UseCaseOpenLock =
        UseCaseOpenLock(userRepository, carRepository)

    @Provides
    @Singleton
    fun book(
        userRepository: RepositoryUser,
        carRepository: RepositoryCar,
        locationTracker: LocationTracker
    ): UseCaseBook =
        UseCaseBook(userRepository, carRepository, locationTracker)

    @Provides
    @Singleton
    fun payDebt(
        repositoryBankCard: RepositoryBankCard
    ): UseCasePayDebt =
        UseCasePayDebt(repositoryBankCard)

    @Provides
    @Singleton
    fun repeatSelfie(
        repositoryUser: RepositoryUser
    ): UseCaseRepeatSelfie =
        UseCaseRepeatSelfie(repositoryUser)

    @Provides
    @Singleton
    fun needShowMessages(
        sharedPref: SharedPref
    ): UseCaseShowMessages =
        UseCaseShowMessages(sharedPref)

    @Provides
    @Singleton
    fun saveInfoMessageId(
        sharedPref: SharedPref
    ): UseCaseSaveInfoMessageId =
        UseCaseSaveInfoMessageId(sharedPref)
}
