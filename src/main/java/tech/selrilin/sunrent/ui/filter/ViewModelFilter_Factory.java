/*
 * Builds ViewModelFilter from a car repository provider. get() resolves the provider once per call
 * and passes the result to newInstance, which runs the constructor.
 */
package tech.selrilin.sunrent.ui.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryCar;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelFilter_Factory implements Factory<ViewModelFilter> {
  private final Provider<RepositoryCar> carRepositoryProvider;

  public ViewModelFilter_Factory(Provider<RepositoryCar> carRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public ViewModelFilter get() {
    return newInstance(carRepositoryProvider.get());
  }

  // Wraps the provider without resolving it; the repository is fetched only later, in get().
  public static ViewModelFilter_Factory create(Provider<RepositoryCar> carRepositoryProvider) {
    return new ViewModelFilter_Factory(carRepositoryProvider);
  }

  public static ViewModelFilter newInstance(RepositoryCar carRepository) {
    return new ViewModelFilter(carRepository);
  }
}
