/*
 * Adds ViewModelPremium to Dagger multibindings: its fully qualified name joins a set of Strings,
 * and the view model is bound into a ViewModel map under that same name.
 */
package tech.selrilin.sunrent.ui.subscribe;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelPremium_HiltModules {
  /**
   * Unused constructor kept private; the class only groups its nested modules.
   */
  private ViewModelPremium_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on the binding below, or the set and map entries drift apart.
      return "tech.selrilin.sunrent.ui.subscribe.ViewModelPremium";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.subscribe.ViewModelPremium")
    public abstract ViewModel binds(ViewModelPremium vm);
  }
}
