/*
 * Supplies RepositoryCountry from three inputs: a SharedPref, an Android Context and a
 * RepositoryTranslate. get() resolves each from its provider in that order, and the static
 * provideRepositoryCountry hands them to ModuleRepository.INSTANCE, rejecting a null result. Of
 * the repository factories here, this is the only one that needs a Context.
 */
package tech.selrilin.sunrent.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.preferences.SharedPref;
import tech.selrilin.sunrent.data.repository.RepositoryCountry;
import tech.selrilin.sunrent.data.repository.RepositoryTranslate;

public final class ModuleRepository_ProvideRepositoryCountryFactory implements Factory<RepositoryCountry> {
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RepositoryTranslate> translateProvider;

  public ModuleRepository_ProvideRepositoryCountryFactory(Provider<SharedPref> sharedPrefProvider,
      Provider<Context> contextProvider, Provider<RepositoryTranslate> translateProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.contextProvider = contextProvider;
    this.translateProvider = translateProvider;
  }

  @Override
  public RepositoryCountry get() {
    // Arguments are evaluated left to right, so SharedPref is obtained first, then Context, then
    // RepositoryTranslate. A provider that throws stops the later ones from being asked.
    return provideRepositoryCountry(sharedPrefProvider.get(), contextProvider.get(), translateProvider.get());
  }

  public static ModuleRepository_ProvideRepositoryCountryFactory create(
      Provider<SharedPref> sharedPrefProvider, Provider<Context> contextProvider,
      Provider<RepositoryTranslate> translateProvider) {
    return new ModuleRepository_ProvideRepositoryCountryFactory(sharedPrefProvider, contextProvider, translateProvider);
  }

  public static RepositoryCountry provideRepositoryCountry(SharedPref sharedPref, Context context,
      RepositoryTranslate repositoryTranslate) {
    return Preconditions.checkNotNullFromProvides(ModuleRepository.INSTANCE.provideRepositoryCountry(sharedPref, context, repositoryTranslate));
  }
}
