/*
 * Supplies a HostSelectionInterceptor built from a SharedPref. get() takes the SharedPref from its
 * provider, then the static provideHostSelectionInterceptor forwards it to
 * ModuleNetworkApi.INSTANCE and throws a NullPointerException if the module returns null.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.network.HostSelectionInterceptor;
import tech.selrilin.sunrent.data.preferences.SharedPref;

public final class ModuleNetworkApi_ProvideHostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  private final Provider<SharedPref> sharedPrefProvider;

  public ModuleNetworkApi_ProvideHostSelectionInterceptorFactory(
      Provider<SharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public HostSelectionInterceptor get() {
    // No result is kept here, so every get() fetches the SharedPref again and asks the module for
    // a new interceptor; any reuse has to come from outside this factory.
    return provideHostSelectionInterceptor(sharedPrefProvider.get());
  }

  public static ModuleNetworkApi_ProvideHostSelectionInterceptorFactory create(
      Provider<SharedPref> sharedPrefProvider) {
    return new ModuleNetworkApi_ProvideHostSelectionInterceptorFactory(sharedPrefProvider);
  }

  public static HostSelectionInterceptor provideHostSelectionInterceptor(SharedPref sharedPref) {
    return Preconditions.checkNotNullFromProvides(ModuleNetworkApi.INSTANCE.provideHostSelectionInterceptor(sharedPref));
  }
}
