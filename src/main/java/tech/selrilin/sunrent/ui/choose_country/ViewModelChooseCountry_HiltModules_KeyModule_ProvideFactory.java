/*
 * Supplies the view model's key string through a single shared factory. create() returns that one
 * instance, and both get() and provide() return the string from KeyModule.provide after a null
 * check.
 */
package tech.selrilin.sunrent.ui.choose_country;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelChooseCountry_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelChooseCountry_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelChooseCountry_HiltModules.KeyModule.provide());
  }

  // The holder class defers creating the instance until create() first touches it.
  private static final class InstanceHolder {
    private static final ViewModelChooseCountry_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelChooseCountry_HiltModules_KeyModule_ProvideFactory();
  }
}
