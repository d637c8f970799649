/*
 * Yields UseCaseFinishRent from four dependencies: the user, car and photo repositories plus a
 * LocationTracker. The constructor only stores the four providers. get() resolves them in that
 * order and hands them to provideUseCaseFinishRent, which passes them on to ModuleUseCase.INSTANCE
 * and rejects a null result. create() builds the same factory as the constructor.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;
import tech.selrilin.sunrent.data.repository.RepositoryPhoto;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.location.LocationTracker;
import tech.selrilin.sunrent.domain.usecase.UseCaseFinishRent;

public final class ModuleUseCase_ProvideUseCaseFinishRentFactory implements Factory<UseCaseFinishRent> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositoryCar> carRepositoryProvider;

  private final Provider<RepositoryPhoto> photoRepositoryProvider;

  private final Provider<LocationTracker> locationTrackerProvider;

  public ModuleUseCase_ProvideUseCaseFinishRentFactory(
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider,
      Provider<RepositoryPhoto> photoRepositoryProvider,
      Provider<LocationTracker> locationTrackerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.locationTrackerProvider = locationTrackerProvider;
  }

  @Override
  public UseCaseFinishRent get() {
    // Each get() makes four provider lookups and then one module call. It repeats all of them on
    // the next call, because no instance is cached.
    return provideUseCaseFinishRent(userRepositoryProvider.get(), carRepositoryProvider.get(), photoRepositoryProvider.get(), locationTrackerProvider.get());
  }

  public static ModuleUseCase_ProvideUseCaseFinishRentFactory create(
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider,
      Provider<RepositoryPhoto> photoRepositoryProvider,
      Provider<LocationTracker> locationTrackerProvider) {
    return new ModuleUseCase_ProvideUseCaseFinishRentFactory(userRepositoryProvider, carRepositoryProvider, photoRepositoryProvider, locationTrackerProvider);
  }

  public static UseCaseFinishRent provideUseCaseFinishRent(RepositoryUser userRepository,
      RepositoryCar carRepository, RepositoryPhoto photoRepository,
      LocationTracker locationTracker) {
    // The arguments follow the module method's parameter order: user, car, photo, location
    // tracker. checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ModuleUseCase.INSTANCE.provideUseCaseFinishRent(userRepository, carRepository, photoRepository, locationTracker));
  }
}
