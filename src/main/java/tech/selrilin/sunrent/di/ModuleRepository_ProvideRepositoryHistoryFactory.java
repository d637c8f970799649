/*
 * Supplies RepositoryHistory by resolving a NetworkApi from its provider and passing it through
 * ModuleRepository.INSTANCE.provideRepositoryHistory, with a null result rejected by
 * checkNotNullFromProvides.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.api.NetworkApi;
import tech.selrilin.sunrent.data.repository.RepositoryHistory;

public final class ModuleRepository_ProvideRepositoryHistoryFactory implements Factory<RepositoryHistory> {
  private final Provider<NetworkApi> networkApiProvider;

  public ModuleRepository_ProvideRepositoryHistoryFactory(
      Provider<NetworkApi> networkApiProvider) {
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public RepositoryHistory get() {
    // The NetworkApi is looked up on every call and the module is invoked again, so this factory
    // itself never reuses a repository it built before.
    return provideRepositoryHistory(networkApiProvider.get());
  }

  public static ModuleRepository_ProvideRepositoryHistoryFactory create(
      Provider<NetworkApi> networkApiProvider) {
    return new ModuleRepository_ProvideRepositoryHistoryFactory(networkApiProvider);
  }

  public static RepositoryHistory provideRepositoryHistory(NetworkApi networkApi) {
    return Preconditions.checkNotNullFromProvides(ModuleRepository.INSTANCE.provideRepositoryHistory(networkApi));
  }
}
