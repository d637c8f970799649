/*
 * Builds ViewModelRegistration objects for Dagger from a RepositoryRegistration. The instance
 * method get() reads the stored provider and forwards the repository to newInstance. The static
 * create and newInstance methods wrap a provider or construct directly.
 */
package tech.selrilin.sunrent.ui.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryRegistration;

public final class ViewModelRegistration_Factory implements Factory<ViewModelRegistration> {
  private final Provider<RepositoryRegistration> regRepositoryProvider;

  public ViewModelRegistration_Factory(Provider<RepositoryRegistration> regRepositoryProvider) {
    this.regRepositoryProvider = regRepositoryProvider;
  }

  @Override
  public ViewModelRegistration get() {
    // Each call constructs a new view model and asks the provider again. Whether the repository is
    // shared depends on how that provider is scoped.
    return newInstance(regRepositoryProvider.get());
  }

  public static ViewModelRegistration_Factory create(
      Provider<RepositoryRegistration> regRepositoryProvider) {
    return new ViewModelRegistration_Factory(regRepositoryProvider);
  }

  public static ViewModelRegistration newInstance(RepositoryRegistration regRepository) {
    return new ViewModelRegistration(regRepository);
  }
}
