/*
 * Builds UseCaseFilterCars from a car repository. get() resolves the stored Provider each time and
 * hands the result to newInstance, which calls the constructor directly and returns a new use case
 * per call.
 */
package tech.selrilin.sunrent.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;

public final class UseCaseFilterCars_Factory implements Factory<UseCaseFilterCars> {
  private final Provider<RepositoryCar> carRepositoryProvider;

  public UseCaseFilterCars_Factory(Provider<RepositoryCar> carRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public UseCaseFilterCars get() {
    return newInstance(carRepositoryProvider.get());
  }

  public static UseCaseFilterCars_Factory create(Provider<RepositoryCar> carRepositoryProvider) {
    return new UseCaseFilterCars_Factory(carRepositoryProvider);
  }

  public static UseCaseFilterCars newInstance(RepositoryCar carRepository) {
    return new UseCaseFilterCars(carRepository);
  }
}
