/*
 * Holds two Dagger modules that register ViewModelFinishPhotos under its fully qualified class
 * name. BindsModule puts the instance into a String-keyed map of ViewModel, and KeyModule adds the
 * same name to a set of strings.
 */
package tech.selrilin.sunrent.ui.finish_photos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelFinishPhotos_HiltModules {
  private ViewModelFinishPhotos_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.finish_photos.ViewModelFinishPhotos")
    public abstract ViewModel binds(ViewModelFinishPhotos vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tech.selrilin.sunrent.ui.finish_photos.ViewModelFinishPhotos";
    }
  }
}
