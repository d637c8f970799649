/*
 * Builds UseCaseDownloadTariffs from a car repository alone. The Provider is stored at
 * construction and resolved on each get(), which delegates to newInstance, so the same
 * construction path serves callers with or without a Provider.
 */
package tech.selrilin.sunrent.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;

public final class UseCaseDownloadTariffs_Factory implements Factory<UseCaseDownloadTariffs> {
  private final Provider<RepositoryCar> carRepositoryProvider;

  public UseCaseDownloadTariffs_Factory(Provider<RepositoryCar> carRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public UseCaseDownloadTariffs get() {
    return newInstance(carRepositoryProvider.get());
  }

  public static UseCaseDownloadTariffs_Factory create(
      Provider<RepositoryCar> carRepositoryProvider) {
    return new UseCaseDownloadTariffs_Factory(carRepositoryProvider);
  }

  public static UseCaseDownloadTariffs newInstance(RepositoryCar carRepository) {
    return new UseCaseDownloadTariffs(carRepository);
  }
}
