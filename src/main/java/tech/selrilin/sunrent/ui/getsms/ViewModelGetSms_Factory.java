/*
 * Builds ViewModelGetSms instances for Dagger from five providers: user repository, country use
 * case, settings repository, auth interactor and country repository. The public constructor and
 * create only store the providers. Each get call reads all five providers and passes the results,
 * unchanged, to newInstance, which calls the view model constructor.
 */
package tech.selrilin.sunrent.ui.getsms;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCountry;
import tech.selrilin.sunrent.data.repository.RepositorySettings;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.InteractorAuth;
import tech.selrilin.sunrent.domain.usecase.UseCaseCountry;

public final class ViewModelGetSms_Factory implements Factory<ViewModelGetSms> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<UseCaseCountry> countryUseCaseProvider;

  private final Provider<RepositorySettings> settingsRepositoryProvider;

  private final Provider<InteractorAuth> authInteractorProvider;

  private final Provider<RepositoryCountry> countryRepositoryProvider;

  public ViewModelGetSms_Factory(Provider<RepositoryUser> userRepositoryProvider,
      Provider<UseCaseCountry> countryUseCaseProvider,
      Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<InteractorAuth> authInteractorProvider,
      Provider<RepositoryCountry> countryRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.countryUseCaseProvider = countryUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public ViewModelGetSms get() {
    // Each provider is read once per call, left to right, so two view models share a dependency
    // only if its provider itself returns a shared instance.
    return newInstance(userRepositoryProvider.get(), countryUseCaseProvider.get(), settingsRepositoryProvider.get(), authInteractorProvider.get(), countryRepositoryProvider.get());
  }

  public static ViewModelGetSms_Factory create(Provider<RepositoryUser> userRepositoryProvider,
      Provider<UseCaseCountry> countryUseCaseProvider,
      Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<InteractorAuth> authInteractorProvider,
      Provider<RepositoryCountry> countryRepositoryProvider) {
    // create adds no checks of its own; a null provider is only noticed when get calls it.
    return new ViewModelGetSms_Factory(userRepositoryProvider, countryUseCaseProvider, settingsRepositoryProvider, authInteractorProvider, countryRepositoryProvider);
  }

  /**
   * Takes ready dependencies, so callers that already hold them can build the view model without
   * any Provider.
   */
  public static ViewModelGetSms newInstance(RepositoryUser userRepository,
      UseCaseCountry countryUseCase, RepositorySettings settingsRepository,
      InteractorAuth authInteractor, RepositoryCountry countryRepository) {
    return new ViewModelGetSms(userRepository, countryUseCase, settingsRepository, authInteractor, countryRepository);
  }
}
