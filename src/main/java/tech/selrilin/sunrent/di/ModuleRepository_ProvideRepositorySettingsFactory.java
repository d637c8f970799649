/*
 * Builds a RepositorySettings on demand from a SharedPref, a NetworkApi and a
 * HostSelectionInterceptor, each pulled from its own provider and handed to
 * ModuleRepository.INSTANCE. The constructor only stores the three providers and reads none of
 * them, so nothing is resolved until get() runs.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.api.NetworkApi;
import tech.selrilin.sunrent.data.network.HostSelectionInterceptor;
import tech.selrilin.sunrent.data.preferences.SharedPref;
import tech.selrilin.sunrent.data.repository.RepositorySettings;

public final class ModuleRepository_ProvideRepositorySettingsFactory implements Factory<RepositorySettings> {
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public ModuleRepository_ProvideRepositorySettingsFactory(
      Provider<SharedPref> sharedPrefProvider, Provider<NetworkApi> networkApiProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.networkApiProvider = networkApiProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public RepositorySettings get() {
    // The providers are read left to right, SharedPref first. get() keeps no result, so every call
    // resolves all three dependencies again and calls the module method again.
    return provideRepositorySettings(sharedPrefProvider.get(), networkApiProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static ModuleRepository_ProvideRepositorySettingsFactory create(
      Provider<SharedPref> sharedPrefProvider, Provider<NetworkApi> networkApiProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new ModuleRepository_ProvideRepositorySettingsFactory(sharedPrefProvider, networkApiProvider, hostSelectionInterceptorProvider);
  }

  public static RepositorySettings provideRepositorySettings(SharedPref sharedPref,
      NetworkApi networkApi, HostSelectionInterceptor hostSelectionInterceptor) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // the consumer never receives a null.
    return Preconditions.checkNotNullFromProvides(ModuleRepository.INSTANCE.provideRepositorySettings(sharedPref, networkApi, hostSelectionInterceptor));
  }
}
