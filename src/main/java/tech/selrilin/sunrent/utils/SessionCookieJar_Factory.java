/*
 * Creates SessionCookieJar objects for Dagger from a SharedPref provider that is stored at
 * construction. Each get() queries that provider again and builds a new jar around the result, and
 * newInstance does the same with a SharedPref already in hand.
 */
package tech.selrilin.sunrent.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.preferences.SharedPref;

public final class SessionCookieJar_Factory implements Factory<SessionCookieJar> {
  private final Provider<SharedPref> sharedPrefProvider;

  public SessionCookieJar_Factory(Provider<SharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public SessionCookieJar get() {
    return newInstance(sharedPrefProvider.get());
  }

  public static SessionCookieJar_Factory create(Provider<SharedPref> sharedPrefProvider) {
    return new SessionCookieJar_Factory(sharedPrefProvider);
  }

  public static SessionCookieJar newInstance(SharedPref sharedPref) {
    return new SessionCookieJar(sharedPref);
  }
}
