/*
 * Registers ViewModelChooseCountry with Dagger multibindings. BindsModule puts it into a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package tech.selrilin.sunrent.ui.choose_country;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelChooseCountry_HiltModules {
  private ViewModelChooseCountry_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here is the same string that KeyModule.provide returns, so the two registrations
     * name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.choose_country.ViewModelChooseCountry")
    public abstract ViewModel binds(ViewModelChooseCountry vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tech.selrilin.sunrent.ui.choose_country.ViewModelChooseCountry";
    }
  }
}
