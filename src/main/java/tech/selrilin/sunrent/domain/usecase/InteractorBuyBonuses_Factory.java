/*
 * Builds InteractorBuyBonuses objects by calling their constructor directly with a bonuses
 * repository and a user repository. The two Providers are stored at construction and queried only
 * inside get(), so each get() call resolves both dependencies again and returns a new interactor.
 */
package tech.selrilin.sunrent.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryBonuses;
import tech.selrilin.sunrent.data.repository.RepositoryUser;

public final class InteractorBuyBonuses_Factory implements Factory<InteractorBuyBonuses> {
  private final Provider<RepositoryBonuses> bonusesRepositoryProvider;

  private final Provider<RepositoryUser> userRepositoryProvider;

  public InteractorBuyBonuses_Factory(Provider<RepositoryBonuses> bonusesRepositoryProvider,
      Provider<RepositoryUser> userRepositoryProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public InteractorBuyBonuses get() {
    return newInstance(bonusesRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static InteractorBuyBonuses_Factory create(
      Provider<RepositoryBonuses> bonusesRepositoryProvider,
      Provider<RepositoryUser> userRepositoryProvider) {
    return new InteractorBuyBonuses_Factory(bonusesRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Argument order matters here: bonuses first, then user, matching the InteractorBuyBonuses
   * constructor. This method also lets callers build one without any Provider.
   */
  public static InteractorBuyBonuses newInstance(RepositoryBonuses bonusesRepository,
      RepositoryUser userRepository) {
    return new InteractorBuyBonuses(bonusesRepository, userRepository);
  }
}
