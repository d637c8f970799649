/*
 * Exposes ViewModelOrderCar's key string as a Dagger Factory through one shared, lazily created
 * instance.
 */
package tech.selrilin.sunrent.ui.car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelOrderCar_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelOrderCar_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null result from KeyModule.provide by throwing before the key reaches the set.
    return Preconditions.checkNotNullFromProvides(ViewModelOrderCar_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelOrderCar_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelOrderCar_HiltModules_KeyModule_ProvideFactory();
  }
}
