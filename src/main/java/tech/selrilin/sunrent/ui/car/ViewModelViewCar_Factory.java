/*
 * Dagger factory that assembles a ViewModelViewCar from three repositories, a tariff-download use
 * case and an image-link use case. create only stores the five providers. get resolves each one
 * and hands the results to newInstance, which calls the constructor directly and also serves
 * callers that already hold the dependencies.
 */
package tech.selrilin.sunrent.ui.car;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;
import tech.selrilin.sunrent.data.repository.RepositorySettings;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.UseCaseDownloadTariffs;
import tech.selrilin.sunrent.domain.usecase.UseCaseICarImageLink;

public final class ViewModelViewCar_Factory implements Factory<ViewModelViewCar> {
  private final Provider<RepositoryCar> carRepositoryProvider;

  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositorySettings> settingsRepositoryProvider;

  private final Provider<UseCaseDownloadTariffs> downloadTariffsProvider;

  private final Provider<UseCaseICarImageLink> getCarImageLinkProvider;

  public ViewModelViewCar_Factory(Provider<RepositoryCar> carRepositoryProvider,
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<UseCaseDownloadTariffs> downloadTariffsProvider,
      Provider<UseCaseICarImageLink> getCarImageLinkProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.downloadTariffsProvider = downloadTariffsProvider;
    this.getCarImageLinkProvider = getCarImageLinkProvider;
  }

  @Override
  public ViewModelViewCar get() {
    // Resolves every provider on each call, in field order, so repeated calls yield distinct view
    // models; an exception from any provider aborts construction.
    return newInstance(carRepositoryProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get(), downloadTariffsProvider.get(), getCarImageLinkProvider.get());
  }

  public static ViewModelViewCar_Factory create(Provider<RepositoryCar> carRepositoryProvider,
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider,
      Provider<UseCaseDownloadTariffs> downloadTariffsProvider,
      Provider<UseCaseICarImageLink> getCarImageLinkProvider) {
    // Stores the providers without invoking them, so nothing is resolved until get.
    return new ViewModelViewCar_Factory(carRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider, downloadTariffsProvider, getCarImageLinkProvider);
  }

  public static ViewModelViewCar newInstance(RepositoryCar carRepository,
      RepositoryUser userRepository, RepositorySettings settingsRepository,
      UseCaseDownloadTariffs downloadTariffs, UseCaseICarImageLink getCarImageLink) {
    // Argument order must match ViewModelViewCar's constructor. The five types differ, so a
    // misordered call fails to compile.
    return new ViewModelViewCar(carRepository, userRepository, settingsRepository, downloadTariffs, getCarImageLink);
  }
}
