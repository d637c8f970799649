/*
 * Builds ViewModelStartOpenLock objects from two Providers, one for the open-lock use case and one
 * for the drive-initialisation use case. Each get() queries both and hands the results to the
 * constructor.
 */
package tech.selrilin.sunrent.ui.start_open_lock;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.domain.usecase.UseCaseInitDrive;
import tech.selrilin.sunrent.domain.usecase.UseCaseOpenLock;

public final class ViewModelStartOpenLock_Factory implements Factory<ViewModelStartOpenLock> {
  /**
   * Read on every get(), so the view model's use case is only shared if this provider returns a
   * shared object.
   */
  private final Provider<UseCaseOpenLock> openLockProvider;

  private final Provider<UseCaseInitDrive> initDriveProvider;

  public ViewModelStartOpenLock_Factory(Provider<UseCaseOpenLock> openLockProvider,
      Provider<UseCaseInitDrive> initDriveProvider) {
    this.openLockProvider = openLockProvider;
    this.initDriveProvider = initDriveProvider;
  }

  @Override
  public ViewModelStartOpenLock get() {
    // Java evaluates arguments left to right, so the open-lock provider runs before the init-drive
    // provider. If either throws, no view model is created.
    return newInstance(openLockProvider.get(), initDriveProvider.get());
  }

  public static ViewModelStartOpenLock_Factory create(Provider<UseCaseOpenLock> openLockProvider,
      Provider<UseCaseInitDrive> initDriveProvider) {
    return new ViewModelStartOpenLock_Factory(openLockProvider, initDriveProvider);
  }

  /**
   * Direct constructor route for callers that already hold both use cases. The argument order must
   * match the constructor's.
   */
  public static ViewModelStartOpenLock newInstance(UseCaseOpenLock openLock,
      UseCaseInitDrive initDrive) {
    return new ViewModelStartOpenLock(openLock, initDrive);
  }
}
