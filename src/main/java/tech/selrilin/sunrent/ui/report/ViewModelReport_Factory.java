/*
 * Builds ViewModelReport objects for Dagger: the factory keeps a RepositoryUser provider, and each
 * get call asks that provider for a repository and passes it to newInstance, which runs the
 * ViewModelReport constructor.
 */
package tech.selrilin.sunrent.ui.report;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryUser;

public final class ViewModelReport_Factory implements Factory<ViewModelReport> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  public ViewModelReport_Factory(Provider<RepositoryUser> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ViewModelReport get() {
    // No instance is cached here, so every call produces a new ViewModelReport.
    return newInstance(userRepositoryProvider.get());
  }

  public static ViewModelReport_Factory create(
      Provider<RepositoryUser> userRepositoryProvider) {
    return new ViewModelReport_Factory(userRepositoryProvider);
  }

  public static ViewModelReport newInstance(RepositoryUser userRepository) {
    return new ViewModelReport(userRepository);
  }
}
