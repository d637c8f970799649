/*
 * Exposes KeyModule.provide to Dagger as a Factory<String>. create returns one shared instance,
 * and both get and the static provide return the ViewModelMain key after a non-null check.
 */
package tech.selrilin.sunrent.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelMain_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelMain_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so callers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(ViewModelMain_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class defers building the shared factory until create is first called, relying on
   * lazy class initialization in the JVM.
   */
  private static final class InstanceHolder {
    private static final ViewModelMain_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelMain_HiltModules_KeyModule_ProvideFactory();
  }
}
