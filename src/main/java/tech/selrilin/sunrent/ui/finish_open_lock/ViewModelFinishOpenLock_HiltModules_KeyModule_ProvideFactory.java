/*
 * Hands out the ViewModelFinishOpenLock key string. create() gives a single shared factory, get()
 * forwards to provide(), and provide() returns KeyModule's constant after a non-null check.
 */
package tech.selrilin.sunrent.ui.finish_open_lock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelFinishOpenLock_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelFinishOpenLock_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelFinishOpenLock_HiltModules.KeyModule.provide());
  }

  // Initialized on first access to InstanceHolder, so the shared factory exists only after
  // create() has run.
  private static final class InstanceHolder {
    private static final ViewModelFinishOpenLock_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelFinishOpenLock_HiltModules_KeyModule_ProvideFactory();
  }
}
