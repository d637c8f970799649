/*
 * Supplies KeyModule's key string as a Dagger Factory, shared through a single lazily created
 * instance.
 */
package tech.selrilin.sunrent.ui.car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelChangeCountry_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelChangeCountry_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so a null key never reaches the set.
    return Preconditions.checkNotNullFromProvides(ViewModelChangeCountry_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating INSTANCE until create is first called.
   */
  private static final class InstanceHolder {
    private static final ViewModelChangeCountry_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelChangeCountry_HiltModules_KeyModule_ProvideFactory();
  }
}
