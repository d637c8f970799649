/*
 * Builds ViewModelAuthCall instances for Dagger from a single RepositoryAuth provider.
 */
package tech.selrilin.sunrent.ui.getsms;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryAuth;

public final class ViewModelAuthCall_Factory implements Factory<ViewModelAuthCall> {
  private final Provider<RepositoryAuth> repositoryAuthProvider;

  public ViewModelAuthCall_Factory(Provider<RepositoryAuth> repositoryAuthProvider) {
    this.repositoryAuthProvider = repositoryAuthProvider;
  }

  @Override
  public ViewModelAuthCall get() {
    // A new view model is made on every get call, with whatever RepositoryAuth the provider yields
    // at that moment; newInstance skips the provider for callers that already hold a repository.
    return newInstance(repositoryAuthProvider.get());
  }

  public static ViewModelAuthCall_Factory create(
      Provider<RepositoryAuth> repositoryAuthProvider) {
    return new ViewModelAuthCall_Factory(repositoryAuthProvider);
  }

  public static ViewModelAuthCall newInstance(RepositoryAuth repositoryAuth) {
    return new ViewModelAuthCall(repositoryAuth);
  }
}
