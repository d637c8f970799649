/*
 * Builds an OkHttpClient for the default network API by taking a SessionCookieJar from its
 * provider and passing it to ModuleDefaultNetworkApi.INSTANCE.provideOKHttpClient, with a null
 * result rejected.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.selrilin.sunrent.utils.SessionCookieJar;

public final class ModuleDefaultNetworkApi_ProvideOKHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<SessionCookieJar> sessCookJarProvider;

  public ModuleDefaultNetworkApi_ProvideOKHttpClientFactory(
      Provider<SessionCookieJar> sessCookJarProvider) {
    this.sessCookJarProvider = sessCookJarProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOKHttpClient(sessCookJarProvider.get());
  }

  public static ModuleDefaultNetworkApi_ProvideOKHttpClientFactory create(
      Provider<SessionCookieJar> sessCookJarProvider) {
    return new ModuleDefaultNetworkApi_ProvideOKHttpClientFactory(sessCookJarProvider);
  }

  public static OkHttpClient provideOKHttpClient(SessionCookieJar sessCookJar) {
    // checkNotNullFromProvides returns the client unchanged when it is non-null and throws a
    // NullPointerException otherwise, so a module that returns null fails here rather than at a
    // later use.
    return Preconditions.checkNotNullFromProvides(ModuleDefaultNetworkApi.INSTANCE.provideOKHttpClient(sessCookJar));
  }
}
