/*
 * Builds UseCaseLoadPremiumDescriptions from a premium repository and a user repository. The
 * constructor or create() captures both Providers, and they are queried only when get() runs, so
 * building the factory never calls either provider. get() then passes the two values, premium
 * first, to newInstance, which constructs a new use case each time.
 */
package tech.selrilin.sunrent.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryPremium;
import tech.selrilin.sunrent.data.repository.RepositoryUser;

public final class UseCaseLoadPremiumDescriptions_Factory implements Factory<UseCaseLoadPremiumDescriptions> {
  private final Provider<RepositoryPremium> premiumRepositoryProvider;

  private final Provider<RepositoryUser> userRepositoryProvider;

  public UseCaseLoadPremiumDescriptions_Factory(
      Provider<RepositoryPremium> premiumRepositoryProvider,
      Provider<RepositoryUser> userRepositoryProvider) {
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UseCaseLoadPremiumDescriptions get() {
    return newInstance(premiumRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UseCaseLoadPremiumDescriptions_Factory create(
      Provider<RepositoryPremium> premiumRepositoryProvider,
      Provider<RepositoryUser> userRepositoryProvider) {
    return new UseCaseLoadPremiumDescriptions_Factory(premiumRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Callable directly with existing repositories, bypassing the Providers.
   */
  public static UseCaseLoadPremiumDescriptions newInstance(RepositoryPremium premiumRepository,
      RepositoryUser userRepository) {
    return new UseCaseLoadPremiumDescriptions(premiumRepository, userRepository);
  }
}
