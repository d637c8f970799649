/*
 * Supplies RepositoryAuth by taking a NetworkApi from its provider and passing it to
 * ModuleRepository.INSTANCE.provideRepositoryAuth, failing with a NullPointerException if the
 * module returns null.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.api.NetworkApi;
import tech.selrilin.sunrent.data.repository.RepositoryAuth;

public final class ModuleRepository_ProvideRepositoryAuthFactory implements Factory<RepositoryAuth> {
  private final Provider<NetworkApi> networkApiProvider;

  /**
   * The provider is only stored here. The NetworkApi is not resolved until get() runs, so building
   * this factory does not construct the NetworkApi.
   */
  public ModuleRepository_ProvideRepositoryAuthFactory(Provider<NetworkApi> networkApiProvider) {
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public RepositoryAuth get() {
    return provideRepositoryAuth(networkApiProvider.get());
  }

  public static ModuleRepository_ProvideRepositoryAuthFactory create(
      Provider<NetworkApi> networkApiProvider) {
    return new ModuleRepository_ProvideRepositoryAuthFactory(networkApiProvider);
  }

  public static RepositoryAuth provideRepositoryAuth(NetworkApi networkApi) {
    return Preconditions.checkNotNullFromProvides(ModuleRepository.INSTANCE.provideRepositoryAuth(networkApi));
  }
}
