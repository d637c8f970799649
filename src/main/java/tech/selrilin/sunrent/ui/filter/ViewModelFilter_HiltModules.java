/*
 * Registers ViewModelFilter in a map of ViewModel keyed by its fully qualified class name, and
 * contributes that same name to a string set.
 */
package tech.selrilin.sunrent.ui.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelFilter_HiltModules {
  private ViewModelFilter_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.filter.ViewModelFilter")
    public abstract ViewModel binds(ViewModelFilter vm);
  }

  /**
   * KeyModule's provides method is static, so no module instance is needed to supply the key.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tech.selrilin.sunrent.ui.filter.ViewModelFilter";
    }
  }
}
