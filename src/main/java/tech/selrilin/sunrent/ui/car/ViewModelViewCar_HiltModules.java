/*
 * Registers ViewModelViewCar with Dagger multibindings: BindsModule adds it to a string-keyed
 * ViewModel map, and KeyModule adds the matching key to a string set.
 */
package tech.selrilin.sunrent.ui.car;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelViewCar_HiltModules {
  private ViewModelViewCar_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.car.ViewModelViewCar")
    public abstract ViewModel binds(ViewModelViewCar vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds, or the set and the map would hold different keys for
      // this view model.
      return "tech.selrilin.sunrent.ui.car.ViewModelViewCar";
    }
  }
}
