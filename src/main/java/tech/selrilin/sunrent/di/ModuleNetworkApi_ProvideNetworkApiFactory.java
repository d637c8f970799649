/*
 * Supplies the NetworkApi. get() draws a Retrofit and an OkHttpClient from the injected providers
 * and passes them, in that order, to ModuleNetworkApi.INSTANCE.provideNetworkApi. The call goes
 * through the static provideNetworkApi, which turns a null result into a NullPointerException.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import tech.selrilin.sunrent.data.api.NetworkApi;

public final class ModuleNetworkApi_ProvideNetworkApiFactory implements Factory<NetworkApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ModuleNetworkApi_ProvideNetworkApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.retrofitProvider = retrofitProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NetworkApi get() {
    return provideNetworkApi(retrofitProvider.get(), okHttpClientProvider.get());
  }

  public static ModuleNetworkApi_ProvideNetworkApiFactory create(
      Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ModuleNetworkApi_ProvideNetworkApiFactory(retrofitProvider, okHttpClientProvider);
  }

  /**
   * Callers that already hold a Retrofit and an OkHttpClient can use this static form to obtain
   * the api without building a factory; it applies the same null check as get().
   */
  public static NetworkApi provideNetworkApi(Retrofit retrofit, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ModuleNetworkApi.INSTANCE.provideNetworkApi(retrofit, okHttpClient));
  }
}
