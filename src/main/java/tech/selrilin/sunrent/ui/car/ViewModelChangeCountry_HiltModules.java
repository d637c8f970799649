/*
 * Registers ViewModelChangeCountry with Dagger multibindings: BindsModule adds it to a
 * string-keyed map of ViewModel, and KeyModule adds the same key to a set of strings.
 */
package tech.selrilin.sunrent.ui.car;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelChangeCountry_HiltModules {
  private ViewModelChangeCountry_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the class's full name and must stay identical to the string KeyModule
     * returns.
     */
    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.car.ViewModelChangeCountry")
    public abstract ViewModel binds(ViewModelChangeCountry vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tech.selrilin.sunrent.ui.car.ViewModelChangeCountry";
    }
  }
}
