/*
 * Supplies a Retrofit from ModuleNetworkApi.INSTANCE.provideRetrofit with no inputs, so every
 * create() call returns a single, lazily created factory.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ModuleNetworkApi_ProvideRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public static ModuleNetworkApi_ProvideRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofit() {
    // The module's result passes through checkNotNullFromProvides, which throws a
    // NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(ModuleNetworkApi.INSTANCE.provideRetrofit());
  }

  private static final class InstanceHolder {
    private static final ModuleNetworkApi_ProvideRetrofitFactory INSTANCE = new ModuleNetworkApi_ProvideRetrofitFactory();
  }
}
