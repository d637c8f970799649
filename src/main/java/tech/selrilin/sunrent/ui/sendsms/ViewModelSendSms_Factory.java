/*
 * Builds ViewModelSendSms objects for Dagger from five providers: settings, user and registration
 * repositories, an InteractorAuth and a RepositoryTranslate. The constructor, called directly or
 * through create, stores the providers. Each get call then pulls one value from every provider and
 * hands them to newInstance, which calls the ViewModelSendSms constructor. All five values are
 * passed by position, so the order in create, the constructor and newInstance must match the order
 * of the ViewModelSendSms constructor's parameters.
 */
package tech.selrilin.sunrent.ui.sendsms;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryRegistration;
import tech.selrilin.sunrent.data.repository.RepositorySettings;
import tech.selrilin.sunrent.data.repository.RepositoryTranslate;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.InteractorAuth;

public final class ViewModelSendSms_Factory implements Factory<ViewModelSendSms> {
  private final Provider<RepositorySettings> settingsRepositoryProvider;

  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositoryRegistration> regRepositoryProvider;

  /**
   * Supplies the fourth ViewModelSendSms constructor argument, typed InteractorAuth.
   */
  private final Provider<InteractorAuth> sendSmsUseCaseProvider;

  private final Provider<RepositoryTranslate> repositoryTranslateProvider;

  public ViewModelSendSms_Factory(Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryRegistration> regRepositoryProvider,
      Provider<InteractorAuth> sendSmsUseCaseProvider,
      Provider<RepositoryTranslate> repositoryTranslateProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.regRepositoryProvider = regRepositoryProvider;
    this.sendSmsUseCaseProvider = sendSmsUseCaseProvider;
    this.repositoryTranslateProvider = repositoryTranslateProvider;
  }

  @Override
  public ViewModelSendSms get() {
    // The providers are read left to right in constructor order on every call. Whatever scope each
    // provider has decides whether repositories are shared between view models or created fresh.
    return newInstance(settingsRepositoryProvider.get(), userRepositoryProvider.get(), regRepositoryProvider.get(), sendSmsUseCaseProvider.get(), repositoryTranslateProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor, so callers need not use
   * new directly.
   */
  public static ViewModelSendSms_Factory create(
      Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryRegistration> regRepositoryProvider,
      Provider<InteractorAuth> sendSmsUseCaseProvider,
      Provider<RepositoryTranslate> repositoryTranslateProvider) {
    return new ViewModelSendSms_Factory(settingsRepositoryProvider, userRepositoryProvider, regRepositoryProvider, sendSmsUseCaseProvider, repositoryTranslateProvider);
  }

  /**
   * Builds the view model straight from ready dependencies and skips the providers entirely.
   */
  public static ViewModelSendSms newInstance(RepositorySettings settingsRepository,
      RepositoryUser userRepository, RepositoryRegistration regRepository,
      InteractorAuth sendSmsUseCase, RepositoryTranslate repositoryTranslate) {
    return new ViewModelSendSms(settingsRepository, userRepository, regRepository, sendSmsUseCase, repositoryTranslate);
  }
}
