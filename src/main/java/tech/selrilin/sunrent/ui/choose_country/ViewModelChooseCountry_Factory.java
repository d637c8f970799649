/*
 * Builds ViewModelChooseCountry instances from five providers. The constructor only stores the
 * providers, and nothing is fetched until get() is called. get() then asks each provider for a
 * value and passes the results to newInstance. The static create and newInstance methods let
 * callers make the factory, or the view model itself, without holding a factory instance.
 */
package tech.selrilin.sunrent.ui.choose_country;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryRegistration;
import tech.selrilin.sunrent.data.repository.RepositorySettings;
import tech.selrilin.sunrent.data.repository.RepositoryTranslate;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.UseCaseShowMessages;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelChooseCountry_Factory implements Factory<ViewModelChooseCountry> {
  // Each provider matches one constructor argument of the view model, and the fields are kept in
  // the same order as newInstance's parameters.
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositoryRegistration> regRepositoryProvider;

  private final Provider<RepositoryTranslate> translateRepositoryProvider;

  private final Provider<RepositorySettings> settingsRepositoryProvider;

  private final Provider<UseCaseShowMessages> useCaseShowMessagesProvider;

  public ViewModelChooseCountry_Factory(Provider<RepositoryUser> userRepositoryProvider,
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

  // Each call builds a new view model. Java evaluates arguments left to right, so the providers
  // are queried in the order user, registration, translate, settings, then messages. If any
  // provider fails, the call stops before the constructor runs.
  @Override
  public ViewModelChooseCountry get() {
    return newInstance(userRepositoryProvider.get(), regRepositoryProvider.get(), translateRepositoryProvider.get(), settingsRepositoryProvider.get(), useCaseShowMessagesProvider.get());
  }

  public static ViewModelChooseCountry_Factory create(
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryRegistration> regRepositoryProvider,
      Provider<RepositoryTranslate> translateRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<UseCaseShowMessages> useCaseShowMessagesProvider) {
    return new ViewModelChooseCountry_Factory(userRepositoryProvider, regRepositoryProvider, translateRepositoryProvider, settingsRepositoryProvider, useCaseShowMessagesProvider);
  }

  // Calls the constructor directly with dependencies that are already resolved. get() uses it, and
  // it also serves callers that already hold all five dependencies.
  public static ViewModelChooseCountry newInstance(RepositoryUser userRepository,
      RepositoryRegistration regRepository, RepositoryTranslate translateRepository,
      RepositorySettings settingsRepository, UseCaseShowMessages useCaseShowMessages) {
    return new ViewModelChooseCountry(userRepository, regRepository, translateRepository, settingsRepository, useCaseShowMessages);
  }
}
