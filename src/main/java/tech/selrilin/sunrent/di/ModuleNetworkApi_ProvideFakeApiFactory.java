/*
 * Hands out FakeApi instances from ModuleNetworkApi.INSTANCE through a factory that needs no
 * dependencies, so one shared factory object serves every caller of create().
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.selrilin.sunrent.data.api.FakeApi;

public final class ModuleNetworkApi_ProvideFakeApiFactory implements Factory<FakeApi> {
  @Override
  public FakeApi get() {
    return provideFakeApi();
  }

  public static ModuleNetworkApi_ProvideFakeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeApi provideFakeApi() {
    return Preconditions.checkNotNullFromProvides(ModuleNetworkApi.INSTANCE.provideFakeApi());
  }

  /**
   * The nested holder is initialized only when create() first reads INSTANCE, and JVM class
   * initialization makes that single construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final ModuleNetworkApi_ProvideFakeApiFactory INSTANCE = new ModuleNetworkApi_ProvideFakeApiFactory();
  }
}
