/*
 * Yields UseCaseDrive from a RepositoryUser and a RepositoryCar. Each comes from a provider stored
 * at construction and is handed to ModuleUseCase.INSTANCE.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.UseCaseDrive;

public final class ModuleUseCase_DriveFactory implements Factory<UseCaseDrive> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositoryCar> carRepositoryProvider;

  public ModuleUseCase_DriveFactory(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public UseCaseDrive get() {
    // Both providers are resolved on every call, the user repository first, and the factory caches
    // no result.
    return drive(userRepositoryProvider.get(), carRepositoryProvider.get());
  }

  public static ModuleUseCase_DriveFactory create(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider) {
    return new ModuleUseCase_DriveFactory(userRepositoryProvider, carRepositoryProvider);
  }

  public static UseCaseDrive drive(RepositoryUser userRepository, RepositoryCar carRepository) {
    // This method can also be used directly with repositories already in hand.
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ModuleUseCase.INSTANCE.drive(userRepository, carRepository));
  }
}
