/*
 * Supplies the RepositoryCar binding through ModuleRepository.INSTANCE.provideRepositoryKick,
 * combining a NetworkApi with a SharedPref. get() pulls both from their providers, NetworkApi
 * first, and the static provideRepositoryKick applies the null check to the module's result.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.api.NetworkApi;
import tech.selrilin.sunrent.data.preferences.SharedPref;
import tech.selrilin.sunrent.data.repository.RepositoryCar;

public final class ModuleRepository_ProvideRepositoryKickFactory implements Factory<RepositoryCar> {
  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  public ModuleRepository_ProvideRepositoryKickFactory(Provider<NetworkApi> networkApiProvider,
      Provider<SharedPref> sharedPrefProvider) {
    this.networkApiProvider = networkApiProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public RepositoryCar get() {
    return provideRepositoryKick(networkApiProvider.get(), sharedPrefProvider.get());
  }

  public static ModuleRepository_ProvideRepositoryKickFactory create(
      Provider<NetworkApi> networkApiProvider, Provider<SharedPref> sharedPrefProvider) {
    return new ModuleRepository_ProvideRepositoryKickFactory(networkApiProvider, sharedPrefProvider);
  }

  /**
   * Whatever the module returns is typed as RepositoryCar. checkNotNullFromProvides throws a
   * NullPointerException if it is null and otherwise returns it unchanged.
   */
  public static RepositoryCar provideRepositoryKick(NetworkApi networkApi, SharedPref sharedPref) {
    return Preconditions.checkNotNullFromProvides(ModuleRepository.INSTANCE.provideRepositoryKick(networkApi, sharedPref));
  }
}
