/*
 * Yields UseCaseOpenLock from a RepositoryUser and a RepositoryCar. The constructor stores the
 * providers, and they are resolved only when get() runs, then forwarded to ModuleUseCase.INSTANCE.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.UseCaseOpenLock;

public final class ModuleUseCase_OpenLockFactory implements Factory<UseCaseOpenLock> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositoryCar> carRepositoryProvider;

  public ModuleUseCase_OpenLockFactory(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public UseCaseOpenLock get() {
    // Every call resolves the user repository, then the car repository, and asks the module for
    // the use case again; no instance is kept here.
    return openLock(userRepositoryProvider.get(), carRepositoryProvider.get());
  }

  public static ModuleUseCase_OpenLockFactory create(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider) {
    return new ModuleUseCase_OpenLockFactory(userRepositoryProvider, carRepositoryProvider);
  }

  public static UseCaseOpenLock openLock(RepositoryUser userRepository,
      RepositoryCar carRepository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ModuleUseCase.INSTANCE.openLock(userRepository, carRepository));
  }
}
