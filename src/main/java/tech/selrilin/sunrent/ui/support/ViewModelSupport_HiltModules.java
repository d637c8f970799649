/*
 * Registers ViewModelSupport in two parts that must use the same key string. BindsModule puts the
 * instance into a map of ViewModel keyed by its class name, and KeyModule adds that same name to a
 * set of known keys.
 */
package tech.selrilin.sunrent.ui.support;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelSupport_HiltModules {
  private ViewModelSupport_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.support.ViewModelSupport")
    public abstract ViewModel binds(ViewModelSupport vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tech.selrilin.sunrent.ui.support.ViewModelSupport";
    }
  }
}
