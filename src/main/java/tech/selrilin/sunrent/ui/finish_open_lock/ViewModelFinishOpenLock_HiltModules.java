/*
 * Registers ViewModelFinishOpenLock under its fully qualified class name in a map of ViewModel via
 * BindsModule, and adds that same name to a string set via KeyModule.
 */
package tech.selrilin.sunrent.ui.finish_open_lock;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelFinishOpenLock_HiltModules {
  private ViewModelFinishOpenLock_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method needs no body: the view model instance passed in becomes the map value, typed as
     * ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.finish_open_lock.ViewModelFinishOpenLock")
    public abstract ViewModel binds(ViewModelFinishOpenLock vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tech.selrilin.sunrent.ui.finish_open_lock.ViewModelFinishOpenLock";
    }
  }
}
