/*
 * Creates ViewModelMain objects for Dagger from five providers: the user, car and settings
 * repositories, a location tracker and the car-download use case. The constructor or create stores
 * the providers once. Each get() call then takes one value from every provider and hands them to
 * newInstance, which calls the ViewModelMain constructor. newInstance can also be called directly
 * with ready-made dependencies, bypassing the providers.
 */
package tech.selrilin.sunrent.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;
import tech.selrilin.sunrent.data.repository.RepositorySettings;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.location.LocationTracker;
import tech.selrilin.sunrent.domain.usecase.UseCaseDownloadCars;

public final class ViewModelMain_Factory implements Factory<ViewModelMain> {
  /**
   * Providers are held instead of resolved objects, so each dependency is obtained only when get()
   * runs, not when the factory is built.
   */
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositoryCar> carRepositoryProvider;

  private final Provider<RepositorySettings> settingsRepositoryProvider;

  private final Provider<LocationTracker> locationTrackerProvider;

  private final Provider<UseCaseDownloadCars> downloadCarsProvider;

  public ViewModelMain_Factory(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<LocationTracker> locationTrackerProvider,
      Provider<UseCaseDownloadCars> downloadCarsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.locationTrackerProvider = locationTrackerProvider;
    this.downloadCarsProvider = downloadCarsProvider;
  }

  @Override
  public ViewModelMain get() {
    // Java evaluates the arguments left to right, so the providers are called in the constructor's
    // parameter order. If one of them throws, no ViewModelMain is built and the providers after it
    // are not called.
    return newInstance(userRepositoryProvider.get(), carRepositoryProvider.get(), settingsRepositoryProvider.get(), locationTrackerProvider.get(), downloadCarsProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; the providers are stored as given,
   * with no null check here.
   */
  public static ViewModelMain_Factory create(
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<LocationTracker> locationTrackerProvider,
      Provider<UseCaseDownloadCars> downloadCarsProvider) {
    return new ViewModelMain_Factory(userRepositoryProvider, carRepositoryProvider, settingsRepositoryProvider, locationTrackerProvider, downloadCarsProvider);
  }

  public static ViewModelMain newInstance(RepositoryUser userRepository,
      RepositoryCar carRepository, RepositorySettings settingsRepository,
      LocationTracker locationTracker, UseCaseDownloadCars downloadCars) {
    // No caching: every call yields a new ViewModelMain, even when it receives the same dependency
    // objects.
    return new ViewModelMain(userRepository, carRepository, settingsRepository, locationTracker, downloadCars);
  }
}
