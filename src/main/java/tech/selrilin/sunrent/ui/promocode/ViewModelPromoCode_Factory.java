/*
 * Builds ViewModelPromoCode objects for Dagger. Its get() method takes a RepositoryUser from the
 * stored provider and passes it to newInstance. The static create and newInstance methods let
 * callers wrap a provider or build directly from a repository.
 */
package tech.selrilin.sunrent.ui.promocode;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryUser;

public final class ViewModelPromoCode_Factory implements Factory<ViewModelPromoCode> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  public ViewModelPromoCode_Factory(Provider<RepositoryUser> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ViewModelPromoCode get() {
    // The provider is queried and a new view model is constructed on every call, so nothing here
    // caches instances.
    return newInstance(userRepositoryProvider.get());
  }

  public static ViewModelPromoCode_Factory create(
      Provider<RepositoryUser> userRepositoryProvider) {
    return new ViewModelPromoCode_Factory(userRepositoryProvider);
  }

  public static ViewModelPromoCode newInstance(RepositoryUser userRepository) {
    return new ViewModelPromoCode(userRepository);
  }
}
