/*
 * Holds two Dagger modules that register ViewModelGetSms under its fully qualified class name.
 * BindsModule puts the instance into a String-keyed map of ViewModel, and KeyModule adds the same
 * name to a set of strings.
 */
package tech.selrilin.sunrent.ui.getsms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelGetSms_HiltModules {
  private ViewModelGetSms_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.getsms.ViewModelGetSms")
    public abstract ViewModel binds(ViewModelGetSms vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Returns the same string used as the map key above.
      return "tech.selrilin.sunrent.ui.getsms.ViewModelGetSms";
    }
  }
}
