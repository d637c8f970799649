/*
 * Builds UseCaseICarImageLink from a car repository and a settings repository. The constructor and
 * create() only keep the two Providers. get() resolves both, car first, and passes them to
 * newInstance, which invokes the use case constructor, so each call returns a separate instance.
 */
package tech.selrilin.sunrent.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;
import tech.selrilin.sunrent.data.repository.RepositorySettings;

public final class UseCaseICarImageLink_Factory implements Factory<UseCaseICarImageLink> {
  private final Provider<RepositoryCar> carRepositoryProvider;

  private final Provider<RepositorySettings> settingsRepositoryProvider;

  public UseCaseICarImageLink_Factory(Provider<RepositoryCar> carRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public UseCaseICarImageLink get() {
    return newInstance(carRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static UseCaseICarImageLink_Factory create(Provider<RepositoryCar> carRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider) {
    return new UseCaseICarImageLink_Factory(carRepositoryProvider, settingsRepositoryProvider);
  }

  public static UseCaseICarImageLink newInstance(RepositoryCar carRepository,
      RepositorySettings settingsRepository) {
    // The parameter order (car, settings) must stay aligned with the UseCaseICarImageLink
    // constructor, since both are passed by position.
    return new UseCaseICarImageLink(carRepository, settingsRepository);
  }
}
