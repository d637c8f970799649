/*
 * Supplies RepositoryTranslate by resolving a NetworkApi and a DefaultNetworkApi from the held
 * providers and passing both, in that order, to ModuleRepository.INSTANCE.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.api.DefaultNetworkApi;
import tech.selrilin.sunrent.data.api.NetworkApi;
import tech.selrilin.sunrent.data.repository.RepositoryTranslate;

public final class ModuleRepository_ProvideRepositoryTranslateFactory implements Factory<RepositoryTranslate> {
  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<DefaultNetworkApi> defaultNetworkApiProvider;

  public ModuleRepository_ProvideRepositoryTranslateFactory(Provider<NetworkApi> networkApiProvider,
      Provider<DefaultNetworkApi> defaultNetworkApiProvider) {
    this.networkApiProvider = networkApiProvider;
    this.defaultNetworkApiProvider = defaultNetworkApiProvider;
  }

  @Override
  public RepositoryTranslate get() {
    // No result is kept on this factory, so each call resolves both providers again and reaches
    // the module method again.
    return provideRepositoryTranslate(networkApiProvider.get(), defaultNetworkApiProvider.get());
  }

  public static ModuleRepository_ProvideRepositoryTranslateFactory create(
      Provider<NetworkApi> networkApiProvider,
      Provider<DefaultNetworkApi> defaultNetworkApiProvider) {
    return new ModuleRepository_ProvideRepositoryTranslateFactory(networkApiProvider, defaultNetworkApiProvider);
  }

  public static RepositoryTranslate provideRepositoryTranslate(NetworkApi networkApi,
      DefaultNetworkApi defaultNetworkApi) {
    // This method can be called without any providers when both dependencies are already at hand.
    // A null result ends in a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ModuleRepository.INSTANCE.provideRepositoryTranslate(networkApi, defaultNetworkApi));
  }
}
