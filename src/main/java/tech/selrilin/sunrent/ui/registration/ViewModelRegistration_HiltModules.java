/*
 * Registers ViewModelRegistration for Hilt's view-model lookup. BindsModule contributes it to a
 * String-keyed ViewModel map, and KeyModule contributes the same key string to a String set.
 */
package tech.selrilin.sunrent.ui.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelRegistration_HiltModules {
  private ViewModelRegistration_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the class's full name. Since the method is abstract, Dagger uses the injected
     * ViewModelRegistration as the ViewModel value.
     */
    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.registration.ViewModelRegistration")
    public abstract ViewModel binds(ViewModelRegistration vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same full-name string used as the map key in BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "tech.selrilin.sunrent.ui.registration.ViewModelRegistration";
    }
  }
}
