/*
 * Builds UseCaseDeleteAccount from a user repository: the constructor stores the Provider, and
 * each get() resolves it and passes the value to newInstance, which calls the use case constructor
 * directly.
 */
package tech.selrilin.sunrent.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryUser;

public final class UseCaseDeleteAccount_Factory implements Factory<UseCaseDeleteAccount> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  public UseCaseDeleteAccount_Factory(Provider<RepositoryUser> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UseCaseDeleteAccount get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static UseCaseDeleteAccount_Factory create(
      Provider<RepositoryUser> userRepositoryProvider) {
    return new UseCaseDeleteAccount_Factory(userRepositoryProvider);
  }

  /**
   * Usable without a Provider when a repository instance is already at hand.
   */
  public static UseCaseDeleteAccount newInstance(RepositoryUser userRepository) {
    return new UseCaseDeleteAccount(userRepository);
  }
}
