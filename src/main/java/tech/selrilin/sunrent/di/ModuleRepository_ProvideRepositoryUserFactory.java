/*
 * Supplies RepositoryUser from three dependencies: a NetworkApi, a SharedPref and a
 * DefaultNetworkApi. Each is taken from a provider given at construction and passed to
 * ModuleRepository.INSTANCE. create() and the constructor build the same factory, and the static
 * provideRepositoryUser lets callers skip the providers entirely.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.api.DefaultNetworkApi;
import tech.selrilin.sunrent.data.api.NetworkApi;
import tech.selrilin.sunrent.data.preferences.SharedPref;
import tech.selrilin.sunrent.data.repository.RepositoryUser;

public final class ModuleRepository_ProvideRepositoryUserFactory implements Factory<RepositoryUser> {
  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<DefaultNetworkApi> defaultNetworkApiProvider;

  public ModuleRepository_ProvideRepositoryUserFactory(Provider<NetworkApi> networkApiProvider,
      Provider<SharedPref> sharedPrefProvider,
      Provider<DefaultNetworkApi> defaultNetworkApiProvider) {
    this.networkApiProvider = networkApiProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.defaultNetworkApiProvider = defaultNetworkApiProvider;
  }

  @Override
  public RepositoryUser get() {
    // Dependencies are resolved afresh on every call, in the order NetworkApi, SharedPref,
    // DefaultNetworkApi, and none of them are cached here.
    return provideRepositoryUser(networkApiProvider.get(), sharedPrefProvider.get(), defaultNetworkApiProvider.get());
  }

  public static ModuleRepository_ProvideRepositoryUserFactory create(
      Provider<NetworkApi> networkApiProvider, Provider<SharedPref> sharedPrefProvider,
      Provider<DefaultNetworkApi> defaultNetworkApiProvider) {
    return new ModuleRepository_ProvideRepositoryUserFactory(networkApiProvider, sharedPrefProvider, defaultNetworkApiProvider);
  }

  public static RepositoryUser provideRepositoryUser(NetworkApi networkApi, SharedPref sharedPref,
      DefaultNetworkApi defaultNetworkApi) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ModuleRepository.INSTANCE.provideRepositoryUser(networkApi, sharedPref, defaultNetworkApi));
  }
}
