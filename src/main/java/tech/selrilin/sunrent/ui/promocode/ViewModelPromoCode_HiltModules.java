/*
 * Registers ViewModelPromoCode with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into a String-keyed ViewModel map, and KeyModule puts the same
 * key string into a String set.
 */
package tech.selrilin.sunrent.ui.promocode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelPromoCode_HiltModules {
  private ViewModelPromoCode_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keyed by the class's full name. Because the method is abstract, Dagger binds the injected
     * ViewModelPromoCode itself as the map value.
     */
    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.promocode.ViewModelPromoCode")
    public abstract ViewModel binds(ViewModelPromoCode vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same full-name string used as the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "tech.selrilin.sunrent.ui.promocode.ViewModelPromoCode";
    }
  }
}
