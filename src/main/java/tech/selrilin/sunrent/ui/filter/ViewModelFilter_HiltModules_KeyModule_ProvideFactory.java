/*
 * Provides the ViewModelFilter key string through one lazily created factory instance. Both get()
 * and provide() return KeyModule's constant after Dagger's null check.
 */
package tech.selrilin.sunrent.ui.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelFilter_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns the same instance on every call; it is created when InstanceHolder is first
  // initialized.
  public static ViewModelFilter_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelFilter_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelFilter_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelFilter_HiltModules_KeyModule_ProvideFactory();
  }
}
