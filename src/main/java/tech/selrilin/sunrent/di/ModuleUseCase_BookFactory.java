/*
 * Produces UseCaseBook from a RepositoryUser, a RepositoryCar and a LocationTracker, and leaves
 * the construction to ModuleUseCase.INSTANCE. The constructor only stores the providers. get()
 * resolves all three and forwards them to the static book method, which checks the result for null
 * before returning it.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.location.LocationTracker;
import tech.selrilin.sunrent.domain.usecase.UseCaseBook;

public final class ModuleUseCase_BookFactory implements Factory<UseCaseBook> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositoryCar> carRepositoryProvider;

  private final Provider<LocationTracker> locationTrackerProvider;

  public ModuleUseCase_BookFactory(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider,
      Provider<LocationTracker> locationTrackerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.locationTrackerProvider = locationTrackerProvider;
  }

  @Override
  public UseCaseBook get() {
    // Nothing is kept between calls, so each get() resolves the three providers in order and
    // builds through the module again.
    return book(userRepositoryProvider.get(), carRepositoryProvider.get(), locationTrackerProvider.get());
  }

  public static ModuleUseCase_BookFactory create(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider,
      Provider<LocationTracker> locationTrackerProvider) {
    return new ModuleUseCase_BookFactory(userRepositoryProvider, carRepositoryProvider, locationTrackerProvider);
  }

  public static UseCaseBook book(RepositoryUser userRepository, RepositoryCar carRepository,
      LocationTracker locationTracker) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of book never see a null use case.
    return Preconditions.checkNotNullFromProvides(ModuleUseCase.INSTANCE.book(userRepository, carRepository, locationTracker));
  }
}
