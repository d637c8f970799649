/*
 * Supplies, as a Dagger String factory, the key that KeyModule.provide returns for
 * ViewModelHistory. Both get and the static provide return it after checkNotNullFromProvides
 * rejects a null, and create always returns one shared instance held lazily in InstanceHolder.
 */
package tech.selrilin.sunrent.ui.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelHistory_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelHistory_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelHistory_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelHistory_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelHistory_HiltModules_KeyModule_ProvideFactory();
  }
}
