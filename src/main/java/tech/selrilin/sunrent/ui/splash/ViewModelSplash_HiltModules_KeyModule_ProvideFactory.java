/*
 * Wraps KeyModule.provide as a Dagger factory: get and the static provide both return the
 * ViewModelSplash key string after a non-null check, and create hands out one shared instance.
 */
package tech.selrilin.sunrent.ui.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelSplash_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelSplash_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelSplash_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is built only when create first touches this holder, through Java's lazy
   * class initialisation.
   */
  private static final class InstanceHolder {
    private static final ViewModelSplash_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelSplash_HiltModules_KeyModule_ProvideFactory();
  }
}
