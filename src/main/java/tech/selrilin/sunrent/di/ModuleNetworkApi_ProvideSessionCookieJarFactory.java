/*
 * Supplies a SessionCookieJar built from a SharedPref. get() takes the SharedPref from its
 * provider, and the static provideSessionCookieJar passes it to ModuleNetworkApi.INSTANCE,
 * rejecting a null jar.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.preferences.SharedPref;
import tech.selrilin.sunrent.utils.SessionCookieJar;

public final class ModuleNetworkApi_ProvideSessionCookieJarFactory implements Factory<SessionCookieJar> {
  private final Provider<SharedPref> sharedPrefProvider;

  public ModuleNetworkApi_ProvideSessionCookieJarFactory(
      Provider<SharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  /**
   * Nothing here caches the jar, so each call resolves SharedPref again and asks the module for a
   * jar again.
   */
  @Override
  public SessionCookieJar get() {
    return provideSessionCookieJar(sharedPrefProvider.get());
  }

  public static ModuleNetworkApi_ProvideSessionCookieJarFactory create(
      Provider<SharedPref> sharedPrefProvider) {
    return new ModuleNetworkApi_ProvideSessionCookieJarFactory(sharedPrefProvider);
  }

  public static SessionCookieJar provideSessionCookieJar(SharedPref sharedPref) {
    return Preconditions.checkNotNullFromProvides(ModuleNetworkApi.INSTANCE.provideSessionCookieJar(sharedPref));
  }
}
