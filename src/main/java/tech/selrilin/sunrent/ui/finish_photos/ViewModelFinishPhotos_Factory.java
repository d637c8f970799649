/*
 * Builds ViewModelFinishPhotos instances for Dagger from three providers: a photo repository, a
 * user repository and a finish-rent use case. The constructor and create only store the providers.
 * Each get call pulls one value from every provider, in that fixed order, and hands them to
 * newInstance, which calls the view model constructor directly.
 */
package tech.selrilin.sunrent.ui.finish_photos;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryPhoto;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.UseCaseFinishRent;

public final class ViewModelFinishPhotos_Factory implements Factory<ViewModelFinishPhotos> {
  private final Provider<RepositoryPhoto> photoRepositoryProvider;

  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<UseCaseFinishRent> finishProvider;

  public ViewModelFinishPhotos_Factory(Provider<RepositoryPhoto> photoRepositoryProvider,
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<UseCaseFinishRent> finishProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.finishProvider = finishProvider;
  }

  @Override
  public ViewModelFinishPhotos get() {
    // Providers are read only here, at request time, not when the factory is built, so whether a
    // dependency is shared or fresh is decided by the provider passed in.
    return newInstance(photoRepositoryProvider.get(), userRepositoryProvider.get(), finishProvider.get());
  }

  public static ViewModelFinishPhotos_Factory create(
      Provider<RepositoryPhoto> photoRepositoryProvider,
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<UseCaseFinishRent> finishProvider) {
    return new ViewModelFinishPhotos_Factory(photoRepositoryProvider, userRepositoryProvider, finishProvider);
  }

  public static ViewModelFinishPhotos newInstance(RepositoryPhoto photoRepository,
      RepositoryUser userRepository, UseCaseFinishRent finish) {
    return new ViewModelFinishPhotos(photoRepository, userRepository, finish);
  }
}
