/*
 * Builds ViewModelStartSelfie objects from Providers for the drive-initialisation use case and the
 * photo repository. get() pulls one value from each provider, in that order, and passes both to
 * the view model's constructor.
 */
package tech.selrilin.sunrent.ui.start_selfie;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryPhoto;
import tech.selrilin.sunrent.domain.usecase.UseCaseInitDrive;

public final class ViewModelStartSelfie_Factory implements Factory<ViewModelStartSelfie> {
  /**
   * Consulted once per get(); scoping of the binding decides whether the result is shared.
   */
  private final Provider<UseCaseInitDrive> initDriveProvider;

  /**
   * Same rule as the init-drive provider. A repository reused across view models is only shared if
   * this provider hands back one object.
   */
  private final Provider<RepositoryPhoto> photoRepositoryProvider;

  public ViewModelStartSelfie_Factory(Provider<UseCaseInitDrive> initDriveProvider,
      Provider<RepositoryPhoto> photoRepositoryProvider) {
    this.initDriveProvider = initDriveProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
  }

  @Override
  public ViewModelStartSelfie get() {
    // Arguments are evaluated left to right, so the use case is obtained before the repository. An
    // exception from either stops construction.
    return newInstance(initDriveProvider.get(), photoRepositoryProvider.get());
  }

  public static ViewModelStartSelfie_Factory create(Provider<UseCaseInitDrive> initDriveProvider,
      Provider<RepositoryPhoto> photoRepositoryProvider) {
    return new ViewModelStartSelfie_Factory(initDriveProvider, photoRepositoryProvider);
  }

  /**
   * Builds the view model straight from objects the caller already has, bypassing the providers;
   * get() ends here too.
   */
  public static ViewModelStartSelfie newInstance(UseCaseInitDrive initDrive,
      RepositoryPhoto photoRepository) {
    return new ViewModelStartSelfie(initDrive, photoRepository);
  }
}
