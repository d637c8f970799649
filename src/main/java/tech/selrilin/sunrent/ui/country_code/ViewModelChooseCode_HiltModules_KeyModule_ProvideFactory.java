/*
 * Exposes the ViewModelChooseCode key string. create() hands out one shared factory, and get()
 * delegates to provide(), which null-checks KeyModule's constant before returning it.
 */
package tech.selrilin.sunrent.ui.country_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelChooseCode_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelChooseCode_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Throws NullPointerException if KeyModule.provide returns null; because it returns a string
  // constant, it does not.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelChooseCode_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelChooseCode_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelChooseCode_HiltModules_KeyModule_ProvideFactory();
  }
}
