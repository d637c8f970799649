/*
 * Supplies the OkHttpClient used by ModuleNetworkApi, assembled from a SessionCookieJar and a
 * HostSelectionInterceptor. get() pulls both from their providers and forwards them through the
 * static provideOKHttpClient to ModuleNetworkApi.INSTANCE, which must return a non-null client.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.selrilin.sunrent.data.network.HostSelectionInterceptor;
import tech.selrilin.sunrent.utils.SessionCookieJar;

public final class ModuleNetworkApi_ProvideOKHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<SessionCookieJar> sessCookJarProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public ModuleNetworkApi_ProvideOKHttpClientFactory(Provider<SessionCookieJar> sessCookJarProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.sessCookJarProvider = sessCookJarProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cookie jar is requested before the interceptor because arguments evaluate left to right.
    // Both are looked up again on every call, so nothing is cached between clients.
    return provideOKHttpClient(sessCookJarProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static ModuleNetworkApi_ProvideOKHttpClientFactory create(
      Provider<SessionCookieJar> sessCookJarProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new ModuleNetworkApi_ProvideOKHttpClientFactory(sessCookJarProvider, hostSelectionInterceptorProvider);
  }

  public static OkHttpClient provideOKHttpClient(SessionCookieJar sessCookJar,
      HostSelectionInterceptor hostSelectionInterceptor) {
    // A null client from the module makes checkNotNullFromProvides throw a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(ModuleNetworkApi.INSTANCE.provideOKHttpClient(sessCookJar, hostSelectionInterceptor));
  }
}
