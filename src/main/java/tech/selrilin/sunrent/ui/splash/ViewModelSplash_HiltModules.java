/*
 * Adds ViewModelSplash to two Dagger multibindings that share one key string. KeyModule adds the
 * fully qualified class name to a String set, and BindsModule binds a ViewModelSplash as a
 * ViewModel into a map under that same name, so the two strings must stay identical.
 */
package tech.selrilin.sunrent.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelSplash_HiltModules {
  private ViewModelSplash_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tech.selrilin.sunrent.ui.splash.ViewModelSplash";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.splash.ViewModelSplash")
    public abstract ViewModel binds(ViewModelSplash viewModel);
  }
}
