/*
 * Supplies two Dagger modules for ViewModelProfile. BindsModule adds it to a String-keyed map of
 * ViewModel, and KeyModule adds the same class-name string to a set of strings.
 */
package tech.selrilin.sunrent.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelProfile_HiltModules {
  /**
   * The private constructor keeps this outer class from being instantiated elsewhere; it only
   * groups the nested modules.
   */
  private ViewModelProfile_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.profile.ViewModelProfile")
    public abstract ViewModel binds(ViewModelProfile vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the @StringKey on BindsModule.binds.
      return "tech.selrilin.sunrent.ui.profile.ViewModelProfile";
    }
  }
}
