/*
 * Yields UseCaseInitDrive from the user, car and photo repositories, each resolved from a provider
 * captured at construction and passed to ModuleUseCase.INSTANCE. The null check sits in the static
 * initDrive method, so calls through get() and direct calls pass the same guard.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;
import tech.selrilin.sunrent.data.repository.RepositoryPhoto;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.UseCaseInitDrive;

public final class ModuleUseCase_InitDriveFactory implements Factory<UseCaseInitDrive> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositoryCar> carRepositoryProvider;

  private final Provider<RepositoryPhoto> photoRepositoryProvider;

  public ModuleUseCase_InitDriveFactory(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider,
      Provider<RepositoryPhoto> photoRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
  }

  @Override
  public UseCaseInitDrive get() {
    // The repositories are resolved in the order user, car, photo. Each call resolves all three
    // again because the factory holds only providers, not instances.
    return initDrive(userRepositoryProvider.get(), carRepositoryProvider.get(), photoRepositoryProvider.get());
  }

  public static ModuleUseCase_InitDriveFactory create(
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider,
      Provider<RepositoryPhoto> photoRepositoryProvider) {
    return new ModuleUseCase_InitDriveFactory(userRepositoryProvider, carRepositoryProvider, photoRepositoryProvider);
  }

  public static UseCaseInitDrive initDrive(RepositoryUser userRepository,
      RepositoryCar carRepository, RepositoryPhoto photoRepository) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(ModuleUseCase.INSTANCE.initDrive(userRepository, carRepository, photoRepository));
  }
}
