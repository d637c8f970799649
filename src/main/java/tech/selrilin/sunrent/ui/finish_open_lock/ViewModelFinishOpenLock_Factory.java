/*
 * Builds ViewModelFinishOpenLock from a user repository provider and an open-lock use case
 * provider. get() resolves both and passes them to newInstance. The static create method builds
 * the factory from the two providers.
 */
package tech.selrilin.sunrent.ui.finish_open_lock;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.UseCaseOpenLock;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelFinishOpenLock_Factory implements Factory<ViewModelFinishOpenLock> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<UseCaseOpenLock> openLockProvider;

  public ViewModelFinishOpenLock_Factory(Provider<RepositoryUser> userRepositoryProvider,
      Provider<UseCaseOpenLock> openLockProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.openLockProvider = openLockProvider;
  }

  // Builds a fresh view model on each call; following argument order, the user repository is
  // resolved before the use case.
  @Override
  public ViewModelFinishOpenLock get() {
    return newInstance(userRepositoryProvider.get(), openLockProvider.get());
  }

  public static ViewModelFinishOpenLock_Factory create(
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<UseCaseOpenLock> openLockProvider) {
    return new ViewModelFinishOpenLock_Factory(userRepositoryProvider, openLockProvider);
  }

  // Passes straight to the constructor, for callers that already hold both dependencies.
  public static ViewModelFinishOpenLock newInstance(RepositoryUser userRepository,
      UseCaseOpenLock openLock) {
    return new ViewModelFinishOpenLock(userRepository, openLock);
  }
}
