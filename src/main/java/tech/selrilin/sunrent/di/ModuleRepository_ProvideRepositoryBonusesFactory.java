/*
 * Supplies RepositoryBonuses by resolving a NetworkApi from its provider on each get() and passing
 * it to ModuleRepository.INSTANCE.provideRepositoryBonuses, with a null result turned into a
 * NullPointerException.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.api.NetworkApi;
import tech.selrilin.sunrent.data.repository.RepositoryBonuses;

public final class ModuleRepository_ProvideRepositoryBonusesFactory implements Factory<RepositoryBonuses> {
  private final Provider<NetworkApi> networkApiProvider;

  public ModuleRepository_ProvideRepositoryBonusesFactory(Provider<NetworkApi> networkApiProvider) {
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public RepositoryBonuses get() {
    return provideRepositoryBonuses(networkApiProvider.get());
  }

  public static ModuleRepository_ProvideRepositoryBonusesFactory create(
      Provider<NetworkApi> networkApiProvider) {
    // Each create() returns a new factory bound to the given provider. Unlike the no-argument
    // factories, there is no shared instance, since each one holds its own provider.
    return new ModuleRepository_ProvideRepositoryBonusesFactory(networkApiProvider);
  }

  public static RepositoryBonuses provideRepositoryBonuses(NetworkApi networkApi) {
    return Preconditions.checkNotNullFromProvides(ModuleRepository.INSTANCE.provideRepositoryBonuses(networkApi));
  }
}
