/*
 * Builds UseCaseLight from a user repository and a car repository. Each is supplied by a Provider
 * that get() resolves when it runs rather than at construction, and every call returns a new
 * instance.
 */
package tech.selrilin.sunrent.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;
import tech.selrilin.sunrent.data.repository.RepositoryUser;

public final class UseCaseLight_Factory implements Factory<UseCaseLight> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositoryCar> carRepositoryProvider;

  public UseCaseLight_Factory(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public UseCaseLight get() {
    // The user repository comes first and the car repository second, unlike the car-first
    // factories here. newInstance and the constructor expect exactly this order.
    return newInstance(userRepositoryProvider.get(), carRepositoryProvider.get());
  }

  public static UseCaseLight_Factory create(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider) {
    return new UseCaseLight_Factory(userRepositoryProvider, carRepositoryProvider);
  }

  public static UseCaseLight newInstance(RepositoryUser userRepository,
      RepositoryCar carRepository) {
    return new UseCaseLight(userRepository, carRepository);
  }
}
