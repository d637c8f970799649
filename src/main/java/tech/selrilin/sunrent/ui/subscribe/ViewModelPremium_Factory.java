/*
 * Builds ViewModelPremium objects from Providers for the premium repository and the
 * premium-descriptions use case. Nothing is fetched at construction; every get() call asks both
 * providers for a value and passes the pair to the view model's constructor. The static create()
 * wraps providers in a new factory, and newInstance() lets a caller that already holds both
 * dependencies build the view model directly.
 */
package tech.selrilin.sunrent.ui.subscribe;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryPremium;
import tech.selrilin.sunrent.domain.usecase.UseCaseLoadPremiumDescriptions;

public final class ViewModelPremium_Factory implements Factory<ViewModelPremium> {
  /**
   * Read on each get(). Whether separate view models see one repository depends on this provider
   * returning a shared object.
   */
  private final Provider<RepositoryPremium> premiumRepositoryProvider;

  /**
   * Also queried per get(), after the repository provider.
   */
  private final Provider<UseCaseLoadPremiumDescriptions> loadPremiumDescriptionsProvider;

  public ViewModelPremium_Factory(Provider<RepositoryPremium> premiumRepositoryProvider,
      Provider<UseCaseLoadPremiumDescriptions> loadPremiumDescriptionsProvider) {
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.loadPremiumDescriptionsProvider = loadPremiumDescriptionsProvider;
  }

  @Override
  public ViewModelPremium get() {
    // Left-to-right argument evaluation runs the repository provider first. If it throws, the
    // descriptions provider is never called and no view model is built.
    return newInstance(premiumRepositoryProvider.get(), loadPremiumDescriptionsProvider.get());
  }

  public static ViewModelPremium_Factory create(
      Provider<RepositoryPremium> premiumRepositoryProvider,
      Provider<UseCaseLoadPremiumDescriptions> loadPremiumDescriptionsProvider) {
    return new ViewModelPremium_Factory(premiumRepositoryProvider, loadPremiumDescriptionsProvider);
  }

  /**
   * The parameter order mirrors ViewModelPremium's constructor, repository first and use case
   * second.
   */
  public static ViewModelPremium newInstance(RepositoryPremium premiumRepository,
      UseCaseLoadPremiumDescriptions loadPremiumDescriptions) {
    return new ViewModelPremium(premiumRepository, loadPremiumDescriptions);
  }
}
