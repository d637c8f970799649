/*
 * Creates ViewModelProfile objects for Dagger from six providers: the user, settings and bank-card
 * repositories, the auth interactor, and the pay-debt and delete-account use cases. The
 * constructor or create stores the providers once. Each get() call then takes one value from every
 * provider and passes them to newInstance, which calls the ViewModelProfile constructor. Tests or
 * other code can call newInstance directly with ready-made dependencies, bypassing the providers.
 */
package tech.selrilin.sunrent.ui.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryBankCard;
import tech.selrilin.sunrent.data.repository.RepositorySettings;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.InteractorAuth;
import tech.selrilin.sunrent.domain.usecase.UseCaseDeleteAccount;
import tech.selrilin.sunrent.domain.usecase.UseCasePayDebt;

public final class ViewModelProfile_Factory implements Factory<ViewModelProfile> {
  /**
   * Providers are held instead of resolved objects, so each dependency is obtained only when get()
   * runs. Whether two ViewModelProfile instances share a repository object depends on the scope of
   * that provider's binding, not on this class.
   */
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositorySettings> settingsRepositoryProvider;

  private final Provider<RepositoryBankCard> bankCardRepositoryProvider;

  private final Provider<InteractorAuth> authInteractorProvider;

  private final Provider<UseCasePayDebt> payDebtProvider;

  private final Provider<UseCaseDeleteAccount> deleteAccountProvider;

  public ViewModelProfile_Factory(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<RepositoryBankCard> bankCardRepositoryProvider,
      Provider<InteractorAuth> authInteractorProvider,
      Provider<UseCasePayDebt> payDebtProvider,
      Provider<UseCaseDeleteAccount> deleteAccountProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.bankCardRepositoryProvider = bankCardRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.payDebtProvider = payDebtProvider;
    this.deleteAccountProvider = deleteAccountProvider;
  }

  @Override
  public ViewModelProfile get() {
    // Java evaluates the arguments left to right, so the providers are called in the constructor's
    // parameter order. If one of them throws, no ViewModelProfile is built and the providers after
    // it are not called.
    return newInstance(userRepositoryProvider.get(), settingsRepositoryProvider.get(), bankCardRepositoryProvider.get(), authInteractorProvider.get(), payDebtProvider.get(), deleteAccountProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; the providers are stored as given,
   * with no null check here.
   */
  public static ViewModelProfile_Factory create(
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<RepositoryBankCard> bankCardRepositoryProvider,
      Provider<InteractorAuth> authInteractorProvider,
      Provider<UseCasePayDebt> payDebtProvider,
      Provider<UseCaseDeleteAccount> deleteAccountProvider) {
    return new ViewModelProfile_Factory(userRepositoryProvider, settingsRepositoryProvider, bankCardRepositoryProvider, authInteractorProvider, payDebtProvider, deleteAccountProvider);
  }

  /**
   * The parameter order matches the ViewModelProfile constructor. Because every parameter has a
   * distinct type, a wrong order fails to compile instead of mixing up dependencies.
   */
  public static ViewModelProfile newInstance(RepositoryUser userRepository,
      RepositorySettings settingsRepository, RepositoryBankCard bankCardRepository,
      InteractorAuth authInteractor, UseCasePayDebt payDebt, UseCaseDeleteAccount deleteAccount) {
    // No caching: every call yields a new ViewModelProfile.
    return new ViewModelProfile(userRepository, settingsRepository, bankCardRepository, authInteractor, payDebt, deleteAccount);
  }
}
