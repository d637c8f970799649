/*
 * Supplies RepositoryPremium. get() resolves a NetworkApi from its provider, and the static
 * provideRepositoryPremium passes it to ModuleRepository.INSTANCE, throwing a NullPointerException
 * if the module returns null.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.api.NetworkApi;
import tech.selrilin.sunrent.data.repository.RepositoryPremium;

public final class ModuleRepository_ProvideRepositoryPremiumFactory implements Factory<RepositoryPremium> {
  private final Provider<NetworkApi> networkApiProvider;

  public ModuleRepository_ProvideRepositoryPremiumFactory(Provider<NetworkApi> networkApiProvider) {
    this.networkApiProvider = networkApiProvider;
  }

  /**
   * Nothing is cached, so each call resolves the NetworkApi again and asks the module for a new
   * repository.
   */
  @Override
  public RepositoryPremium get() {
    return provideRepositoryPremium(networkApiProvider.get());
  }

  public static ModuleRepository_ProvideRepositoryPremiumFactory create(
      Provider<NetworkApi> networkApiProvider) {
    return new ModuleRepository_ProvideRepositoryPremiumFactory(networkApiProvider);
  }

  public static RepositoryPremium provideRepositoryPremium(NetworkApi networkApi) {
    return Preconditions.checkNotNullFromProvides(ModuleRepository.INSTANCE.provideRepositoryPremium(networkApi));
  }
}
