/*
 * Supplies a DefaultNetworkApi on demand. It pulls a Retrofit and an OkHttpClient from the two
 * injected providers and hands both to ModuleDefaultNetworkApi.INSTANCE. get() resolves both
 * dependencies again on each call and routes through the static provideDefaultNetworkApi, which
 * rejects a null result.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import tech.selrilin.sunrent.data.api.DefaultNetworkApi;

public final class ModuleDefaultNetworkApi_ProvideDefaultNetworkApiFactory implements Factory<DefaultNetworkApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ModuleDefaultNetworkApi_ProvideDefaultNetworkApiFactory(
      Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.retrofitProvider = retrofitProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DefaultNetworkApi get() {
    // Java evaluates arguments left to right, so the Retrofit provider is asked before the
    // OkHttpClient provider. Each get() repeats both lookups and calls the module again.
    return provideDefaultNetworkApi(retrofitProvider.get(), okHttpClientProvider.get());
  }

  public static ModuleDefaultNetworkApi_ProvideDefaultNetworkApiFactory create(
      Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ModuleDefaultNetworkApi_ProvideDefaultNetworkApiFactory(retrofitProvider, okHttpClientProvider);
  }

  public static DefaultNetworkApi provideDefaultNetworkApi(Retrofit retrofit,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ModuleDefaultNetworkApi.INSTANCE.provideDefaultNetworkApi(retrofit, okHttpClient));
  }
}
