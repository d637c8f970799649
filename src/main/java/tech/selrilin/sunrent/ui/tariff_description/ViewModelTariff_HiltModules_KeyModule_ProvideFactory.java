/*
 * Exposes the ViewModelTariff key string through one shared factory instance held in a lazily
 * loaded holder class. provide() forwards to KeyModule.provide() and fails on a null result, and
 * get() delegates to provide().
 */
package tech.selrilin.sunrent.ui.tariff_description;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelTariff_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelTariff_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelTariff_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelTariff_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelTariff_HiltModules_KeyModule_ProvideFactory();
  }
}
