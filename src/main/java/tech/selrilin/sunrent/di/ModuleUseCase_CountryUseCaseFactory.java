/*
 * Yields UseCaseCountry by resolving a RepositoryCountry from its provider and passing it to
 * ModuleUseCase.INSTANCE; a null result is rejected.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCountry;
import tech.selrilin.sunrent.domain.usecase.UseCaseCountry;

public final class ModuleUseCase_CountryUseCaseFactory implements Factory<UseCaseCountry> {
  private final Provider<RepositoryCountry> countryRepositoryProvider;

  public ModuleUseCase_CountryUseCaseFactory(
      Provider<RepositoryCountry> countryRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public UseCaseCountry get() {
    // The repository is fetched from its provider on each call, and this factory stores no built
    // use case.
    return countryUseCase(countryRepositoryProvider.get());
  }

  public static ModuleUseCase_CountryUseCaseFactory create(
      Provider<RepositoryCountry> countryRepositoryProvider) {
    return new ModuleUseCase_CountryUseCaseFactory(countryRepositoryProvider);
  }

  public static UseCaseCountry countryUseCase(RepositoryCountry countryRepository) {
    // A null return from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ModuleUseCase.INSTANCE.countryUseCase(countryRepository));
  }
}
