/*
 * Yields UseCaseBeep from a RepositoryUser and a RepositoryCar. get() resolves both providers and
 * passes the repositories through provideBeep to ModuleUseCase.INSTANCE, which builds the use
 * case.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.UseCaseBeep;

public final class ModuleUseCase_ProvideBeepFactory implements Factory<UseCaseBeep> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositoryCar> carRepositoryProvider;

  public ModuleUseCase_ProvideBeepFactory(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public UseCaseBeep get() {
    // The user repository is resolved first, then the car repository. Each call repeats both
    // lookups and the module call, since this factory stores only providers.
    return provideBeep(userRepositoryProvider.get(), carRepositoryProvider.get());
  }

  public static ModuleUseCase_ProvideBeepFactory create(
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryCar> carRepositoryProvider) {
    return new ModuleUseCase_ProvideBeepFactory(userRepositoryProvider, carRepositoryProvider);
  }

  public static UseCaseBeep provideBeep(RepositoryUser userRepository,
      RepositoryCar carRepository) {
    // checkNotNullFromProvides rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ModuleUseCase.INSTANCE.provideBeep(userRepository, carRepository));
  }
}
