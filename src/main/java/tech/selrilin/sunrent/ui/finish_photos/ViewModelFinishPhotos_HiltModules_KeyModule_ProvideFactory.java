/*
 * Supplies, as a Dagger String factory, the key that KeyModule.provide returns for
 * ViewModelFinishPhotos. Both get and the static provide return that key after
 * checkNotNullFromProvides rejects a null, and create always hands out one shared instance held
 * lazily in InstanceHolder.
 */
package tech.selrilin.sunrent.ui.finish_photos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFinishPhotos_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelFinishPhotos_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelFinishPhotos_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelFinishPhotos_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelFinishPhotos_HiltModules_KeyModule_ProvideFactory();
  }
}
