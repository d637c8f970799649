/*
 * Supplies RepositoryRegistration by taking a NetworkApi from the stored provider on each get()
 * and forwarding it to ModuleRepository.INSTANCE.provideRepositoryRegistration, with a null result
 * turned into a NullPointerException.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.api.NetworkApi;
import tech.selrilin.sunrent.data.repository.RepositoryRegistration;

public final class ModuleRepository_ProvideRepositoryRegistrationFactory implements Factory<RepositoryRegistration> {
  private final Provider<NetworkApi> networkApiProvider;

  /**
   * Only the provider is stored. The NetworkApi it stands for is not built until get() is first
   * called, so constructing this factory does nothing beyond the field assignment.
   */
  public ModuleRepository_ProvideRepositoryRegistrationFactory(
      Provider<NetworkApi> networkApiProvider) {
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public RepositoryRegistration get() {
    return provideRepositoryRegistration(networkApiProvider.get());
  }

  public static ModuleRepository_ProvideRepositoryRegistrationFactory create(
      Provider<NetworkApi> networkApiProvider) {
    return new ModuleRepository_ProvideRepositoryRegistrationFactory(networkApiProvider);
  }

  public static RepositoryRegistration provideRepositoryRegistration(NetworkApi networkApi) {
    return Preconditions.checkNotNullFromProvides(ModuleRepository.INSTANCE.provideRepositoryRegistration(networkApi));
  }
}
