/*
 * Registers ViewModelChooseCode in a string-keyed map of ViewModel through BindsModule, and adds
 * its class name to a string set through KeyModule. Both modules use the identical name.
 */
package tech.selrilin.sunrent.ui.country_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelChooseCode_HiltModules {
  /**
   * The private constructors mean only the nested modules and their static or abstract methods are
   * ever used.
   */
  private ViewModelChooseCode_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.country_code.ViewModelChooseCode")
    public abstract ViewModel binds(ViewModelChooseCode vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tech.selrilin.sunrent.ui.country_code.ViewModelChooseCode";
    }
  }
}
