/*
 * Dagger factory that assembles a ViewModelOrderCar from four repositories and seven use cases.
 * Each dependency sits behind its own Provider. create stores them without resolving anything, get
 * resolves all eleven and passes them to newInstance, and newInstance calls the constructor
 * directly, which lets callers that already hold instances skip the providers. The factory keeps
 * no other state, so one instance can serve repeated requests.
 */
package tech.selrilin.sunrent.ui.car;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;
import tech.selrilin.sunrent.data.repository.RepositoryPhoto;
import tech.selrilin.sunrent.data.repository.RepositorySettings;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.UseCaseBeep;
import tech.selrilin.sunrent.domain.usecase.UseCaseDrive;
import tech.selrilin.sunrent.domain.usecase.UseCaseFinishRent;
import tech.selrilin.sunrent.domain.usecase.UseCaseInitDrive;
import tech.selrilin.sunrent.domain.usecase.UseCaseLight;
import tech.selrilin.sunrent.domain.usecase.UseCaseOpenLock;
import tech.selrilin.sunrent.domain.usecase.UseCasePark;

public final class ViewModelOrderCar_Factory implements Factory<ViewModelOrderCar> {
  /**
   * Fields are final and set once in the constructor. None is checked for null here, so a null
   * provider fails only when get is called.
   */
  private final Provider<RepositoryCar> carRepositoryProvider;

  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositoryPhoto> photoRepositoryProvider;

  private final Provider<RepositorySettings> settingsRepositoryProvider;

  private final Provider<UseCaseFinishRent> finishRentProvider;

  private final Provider<UseCaseBeep> beepProvider;

  private final Provider<UseCaseInitDrive> initDriveProvider;

  private final Provider<UseCasePark> parkProvider;

  private final Provider<UseCaseDrive> driveProvider;

  private final Provider<UseCaseOpenLock> openLockProvider;

  private final Provider<UseCaseLight> lightProvider;

  public ViewModelOrderCar_Factory(Provider<RepositoryCar> carRepositoryProvider,
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryPhoto> photoRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<UseCaseFinishRent> finishRentProvider, Provider<UseCaseBeep> beepProvider,
      Provider<UseCaseInitDrive> initDriveProvider, Provider<UseCasePark> parkProvider,
      Provider<UseCaseDrive> driveProvider, Provider<UseCaseOpenLock> openLockProvider,
      Provider<UseCaseLight> lightProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.finishRentProvider = finishRentProvider;
    this.beepProvider = beepProvider;
    this.initDriveProvider = initDriveProvider;
    this.parkProvider = parkProvider;
    this.driveProvider = driveProvider;
    this.openLockProvider = openLockProvider;
    this.lightProvider = lightProvider;
  }

  /**
   * Calls each provider once per call, in field order, and builds a fresh view model every time;
   * whether the dependencies themselves are shared depends on how their providers are scoped. If
   * any provider throws, no view model is built.
   */
  @Override
  public ViewModelOrderCar get() {
    // Arguments must follow the constructor's parameter order. Because the eleven types all
    // differ, a swap such as passing parkProvider.get() where UseCaseDrive is expected fails to
    // compile rather than binding the wrong dependency.
    return newInstance(carRepositoryProvider.get(), userRepositoryProvider.get(), photoRepositoryProvider.get(), settingsRepositoryProvider.get(), finishRentProvider.get(), beepProvider.get(), initDriveProvider.get(), parkProvider.get(), driveProvider.get(), openLockProvider.get(), lightProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; the providers are stored, not invoked.
   */
  public static ViewModelOrderCar_Factory create(Provider<RepositoryCar> carRepositoryProvider,
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositoryPhoto> photoRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<UseCaseFinishRent> finishRentProvider, Provider<UseCaseBeep> beepProvider,
      Provider<UseCaseInitDrive> initDriveProvider, Provider<UseCasePark> parkProvider,
      Provider<UseCaseDrive> driveProvider, Provider<UseCaseOpenLock> openLockProvider,
      Provider<UseCaseLight> lightProvider) {
    return new ViewModelOrderCar_Factory(carRepositoryProvider, userRepositoryProvider, photoRepositoryProvider, settingsRepositoryProvider, finishRentProvider, beepProvider, initDriveProvider, parkProvider, driveProvider, openLockProvider, lightProvider);
  }

  /**
   * Builds without providers, for callers that already hold every dependency; nothing here checks
   * the arguments.
   */
  public static ViewModelOrderCar newInstance(RepositoryCar carRepository,
      RepositoryUser userRepository, RepositoryPhoto photoRepository,
      RepositorySettings settingsRepository, UseCaseFinishRent finishRent, UseCaseBeep beep,
      UseCaseInitDrive initDrive, UseCasePark park, UseCaseDrive drive, UseCaseOpenLock openLock,
      UseCaseLight light) {
    return new ViewModelOrderCar(carRepository, userRepository, photoRepository, settingsRepository, finishRent, beep, initDrive, park, drive, openLock, light);
  }
}
