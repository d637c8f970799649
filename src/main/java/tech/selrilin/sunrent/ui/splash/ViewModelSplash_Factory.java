/*
 * Builds ViewModelSplash objects for Dagger from five providers: user, registration, translate and
 * settings repositories plus a UseCaseShowMessages. The constructor, called directly or through
 * create, stores the providers. Each get call pulls one value from every provider and hands them
 * to newInstance, which calls the ViewModelSplash constructor. This order differs from the
 * ViewModelSendSms factory, with the user repository first and settings fourth, and because values
 * are passed by position it must match the ViewModelSplash constructor exactly.
 */
package tech.selrilin.sunrent.ui.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryRegistration;
import tech.selrilin.sunrent.data.repository.RepositorySettings;
import tech.selrilin.sunrent.data.repository.RepositoryTranslate;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.UseCaseShowMessages;

public final class ViewModelSplash_Factory implements Factory<ViewModelSplash> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositoryRegistration> regRepositoryProvider;

  private final Provider<RepositoryTranslate> translateRepositoryProvider;

  private final Provider<RepositorySettings> settingsRepositoryProvider;

  /**
   * Supplies the fifth and last ViewModelSplash constructor argument.
   */
  private final Provider<UseCaseShowMessages> useCaseShowMessagesProvider;

  public ViewModelSplash_Factory(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryRegistration> regRepositoryProvider,
      Provider<RepositoryTranslate> translateRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<UseCaseShowMessages> useCaseShowMessagesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.regRepositoryProvider = regRepositoryProvider;
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.useCaseShowMessagesProvider = useCaseShowMessagesProvider;
  }

  @Override
  public ViewModelSplash get() {
    // The providers are read in parameter order on every call, so each call builds a new
    // ViewModelSplash. Whether the repositories inside it are shared depends on how each provider
    // is scoped.
    return newInstance(userRepositoryProvider.get(), regRepositoryProvider.get(), translateRepositoryProvider.get(), settingsRepositoryProvider.get(), useCaseShowMessagesProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor, so callers need not use
   * new directly.
   */
  public static ViewModelSplash_Factory create(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryRegistration> regRepositoryProvider,
      Provider<RepositoryTranslate> translateRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<UseCaseShowMessages> useCaseShowMessagesProvider) {
    return new ViewModelSplash_Factory(userRepositoryProvider, regRepositoryProvider, translateRepositoryProvider, settingsRepositoryProvider, useCaseShowMessagesProvider);
  }

  /**
   * Builds the view model straight from ready dependencies and skips the providers. The translate
   * parameter fills the third constructor slot.
   */
  public static ViewModelSplash newInstance(RepositoryUser userRepository,
      RepositoryRegistration regRepository, RepositoryTranslate translate,
      RepositorySettings settingsRepository, UseCaseShowMessages useCaseShowMessages) {
    return new ViewModelSplash(userRepository, regRepository, translate, settingsRepository, useCaseShowMessages);
  }
}
