/*
 * Yields UseCasePark by resolving a RepositoryUser and a RepositoryCar from the held providers and
 * passing both to ModuleUseCase.INSTANCE.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.UseCasePark;

public final class ModuleUseCase_ParkFactory implements Factory<UseCasePark> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositoryCar> carRepositoryProvider;

  public ModuleUseCase_ParkFactory(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public UseCasePark get() {
    // The providers are read in argument order on each call, and the factory keeps no result
    // between calls.
    return park(userRepositoryProvider.get(), carRepositoryProvider.get());
  }

  public static ModuleUseCase_ParkFactory create(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider) {
    return new ModuleUseCase_ParkFactory(userRepositoryProvider, carRepositoryProvider);
  }

  public static UseCasePark park(RepositoryUser userRepository, RepositoryCar carRepository) {
    // Callers that already hold both repositories can use this method without providers. A null
    // from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ModuleUseCase.INSTANCE.park(userRepository, carRepository));
  }
}
