/*
 * Supplies RepositoryBankCard. get() resolves a NetworkApi from the stored provider, and the
 * static provideRepositoryBankCard forwards it to ModuleRepository.INSTANCE, throwing if the
 * result is null.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.api.NetworkApi;
import tech.selrilin.sunrent.data.repository.RepositoryBankCard;

public final class ModuleRepository_ProvideRepositoryBankCardFactory implements Factory<RepositoryBankCard> {
  private final Provider<NetworkApi> networkApiProvider;

  public ModuleRepository_ProvideRepositoryBankCardFactory(Provider<NetworkApi> networkApiProvider) {
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public RepositoryBankCard get() {
    return provideRepositoryBankCard(networkApiProvider.get());
  }

  public static ModuleRepository_ProvideRepositoryBankCardFactory create(
      Provider<NetworkApi> networkApiProvider) {
    return new ModuleRepository_ProvideRepositoryBankCardFactory(networkApiProvider);
  }

  /**
   * Callers holding a NetworkApi can use this static method directly; it performs the same module
   * call and null check that get() does, without a factory instance.
   */
  public static RepositoryBankCard provideRepositoryBankCard(NetworkApi networkApi) {
    return Preconditions.checkNotNullFromProvides(ModuleRepository.INSTANCE.provideRepositoryBankCard(networkApi));
  }
}
