/*
 * Builds ViewModelChooseCode from a translation repository provider and a country use case
 * provider. get() resolves both and hands them to newInstance. The static create and newInstance
 * methods build the factory or the view model directly.
 */
package tech.selrilin.sunrent.ui.country_code;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryTranslate;
import tech.selrilin.sunrent.domain.usecase.UseCaseCountry;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelChooseCode_Factory implements Factory<ViewModelChooseCode> {
  private final Provider<RepositoryTranslate> translateRepositoryProvider;

  private final Provider<UseCaseCountry> countryUseCaseProvider;

  public ViewModelChooseCode_Factory(Provider<RepositoryTranslate> translateRepositoryProvider,
      Provider<UseCaseCountry> countryUseCaseProvider) {
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.countryUseCaseProvider = countryUseCaseProvider;
  }

  // Returns a new view model on every call; the translation provider is asked before the country
  // use case.
  @Override
  public ViewModelChooseCode get() {
    return newInstance(translateRepositoryProvider.get(), countryUseCaseProvider.get());
  }

  public static ViewModelChooseCode_Factory create(
      Provider<RepositoryTranslate> translateRepositoryProvider,
      Provider<UseCaseCountry> countryUseCaseProvider) {
    return new ViewModelChooseCode_Factory(translateRepositoryProvider, countryUseCaseProvider);
  }

  // Takes dependencies that are already resolved, so it bypasses the providers entirely.
  public static ViewModelChooseCode newInstance(RepositoryTranslate translateRepository,
      UseCaseCountry countryUseCase) {
    return new ViewModelChooseCode(translateRepository, countryUseCase);
  }
}
