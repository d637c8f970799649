/*
 * Supplies, as a Dagger String factory, the key that KeyModule.provide returns for
 * ViewModelGetSms. Both get and the static provide return it after checkNotNullFromProvides
 * rejects a null, and create always returns one shared instance held lazily in InstanceHolder.
 */
package tech.selrilin.sunrent.ui.getsms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelGetSms_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelGetSms_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelGetSms_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelGetSms_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelGetSms_HiltModules_KeyModule_ProvideFactory();
  }
}
