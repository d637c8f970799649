/*
 * Exposes KeyModule.provide to Dagger as a Factory<String>. create returns one shared instance,
 * and both get and the static provide return the ViewModelIntro key after a non-null check.
 */
package tech.selrilin.sunrent.ui.intro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelIntro_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelIntro_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so callers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(ViewModelIntro_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class defers building the shared factory until create is first called, relying on
   * lazy class initialization in the JVM.
   */
  private static final class InstanceHolder {
    private static final ViewModelIntro_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelIntro_HiltModules_KeyModule_ProvideFactory();
  }
}
