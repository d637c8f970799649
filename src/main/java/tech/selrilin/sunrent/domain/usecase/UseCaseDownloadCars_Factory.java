/*
 * Builds UseCaseDownloadCars from a car repository and a UseCaseFilterCars, both obtained through
 * Providers that are queried only inside get(). Each get() resolves both and constructs a new
 * UseCaseDownloadCars.
 */
package tech.selrilin.sunrent.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;

public final class UseCaseDownloadCars_Factory implements Factory<UseCaseDownloadCars> {
  private final Provider<RepositoryCar> carRepositoryProvider;

  private final Provider<UseCaseFilterCars> filterCarsProvider;

  public UseCaseDownloadCars_Factory(Provider<RepositoryCar> carRepositoryProvider,
      Provider<UseCaseFilterCars> filterCarsProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
    this.filterCarsProvider = filterCarsProvider;
  }

  @Override
  public UseCaseDownloadCars get() {
    // The car repository is resolved before the filter use case. Both are passed by position, so
    // this order must match the constructor.
    return newInstance(carRepositoryProvider.get(), filterCarsProvider.get());
  }

  public static UseCaseDownloadCars_Factory create(Provider<RepositoryCar> carRepositoryProvider,
      Provider<UseCaseFilterCars> filterCarsProvider) {
    return new UseCaseDownloadCars_Factory(carRepositoryProvider, filterCarsProvider);
  }

  public static UseCaseDownloadCars newInstance(RepositoryCar carRepository,
      UseCaseFilterCars filterCars) {
    return new UseCaseDownloadCars(carRepository, filterCars);
  }
}
