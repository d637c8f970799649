/*
 * Provides the ViewModelAgreement key string as a Dagger Factory. It delegates to
 * KeyModule.provide and rejects null, and create returns a single shared instance.
 */
package tech.selrilin.sunrent.ui.registration.agreement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelAgreement_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelAgreement_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null,
    // and otherwise returns the string unchanged.
    return Preconditions.checkNotNullFromProvides(ViewModelAgreement_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder on the first call to create, so exactly one factory is built,
   * and only on demand.
   */
  private static final class InstanceHolder {
    private static final ViewModelAgreement_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelAgreement_HiltModules_KeyModule_ProvideFactory();
  }
}
