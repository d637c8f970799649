/*
 * Supplies ViewModelViewCar's key string as a Dagger Factory through a single lazily created
 * shared instance.
 */
package tech.selrilin.sunrent.ui.car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelViewCar_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelViewCar_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws on a null key instead of passing it on.
    return Preconditions.checkNotNullFromProvides(ViewModelViewCar_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelViewCar_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelViewCar_HiltModules_KeyModule_ProvideFactory();
  }
}
