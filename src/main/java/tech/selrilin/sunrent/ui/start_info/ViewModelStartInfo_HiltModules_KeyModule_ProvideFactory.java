/*
 * Exposes the ViewModelStartInfo key string as a Factory<String>.
 */
package tech.selrilin.sunrent.ui.start_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelStartInfo_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelStartInfo_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Passes KeyModule's string through checkNotNullFromProvides, which throws if the value is
    // null.
    return Preconditions.checkNotNullFromProvides(ViewModelStartInfo_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE on first use of create(), so every caller shares one
   * factory.
   */
  private static final class InstanceHolder {
    private static final ViewModelStartInfo_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelStartInfo_HiltModules_KeyModule_ProvideFactory();
  }
}
