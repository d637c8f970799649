/*
 * Supplies the ViewModelSupport key string through one shared factory instance, kept in a holder
 * class that the JVM loads on first use. provide() delegates to KeyModule.provide() and fails if
 * that returns null, and get() just calls provide().
 */
package tech.selrilin.sunrent.ui.support;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelSupport_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelSupport_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelSupport_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelSupport_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelSupport_HiltModules_KeyModule_ProvideFactory();
  }
}
