/*
 * Builds ViewModelTariff objects for Dagger from a UseCaseBook provider and a UseCaseInitDrive
 * provider. create() only keeps the providers. Each get() asks both providers for instances and
 * hands them to newInstance, which can also be called directly with ready objects.
 */
package tech.selrilin.sunrent.ui.tariff_description;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.domain.usecase.UseCaseBook;
import tech.selrilin.sunrent.domain.usecase.UseCaseInitDrive;

public final class ViewModelTariff_Factory implements Factory<ViewModelTariff> {
  private final Provider<UseCaseBook> bookProvider;

  private final Provider<UseCaseInitDrive> initDriveProvider;

  public ViewModelTariff_Factory(Provider<UseCaseBook> bookProvider,
      Provider<UseCaseInitDrive> initDriveProvider) {
    this.bookProvider = bookProvider;
    this.initDriveProvider = initDriveProvider;
  }

  @Override
  public ViewModelTariff get() {
    // Arguments go in constructor order, book first and then initDrive, and the providers are read
    // fresh on each call.
    return newInstance(bookProvider.get(), initDriveProvider.get());
  }

  public static ViewModelTariff_Factory create(Provider<UseCaseBook> bookProvider,
      Provider<UseCaseInitDrive> initDriveProvider) {
    return new ViewModelTariff_Factory(bookProvider, initDriveProvider);
  }

  public static ViewModelTariff newInstance(UseCaseBook book, UseCaseInitDrive initDrive) {
    return new ViewModelTariff(book, initDrive);
  }
}
