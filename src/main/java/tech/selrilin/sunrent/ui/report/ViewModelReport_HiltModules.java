/*
 * Adds ViewModelReport to two Dagger multibindings that share one key string. KeyModule adds the
 * fully qualified class name to a String set, and BindsModule binds a ViewModelReport as a
 * ViewModel into a map under that same name, so the two strings must stay identical.
 */
package tech.selrilin.sunrent.ui.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelReport_HiltModules {
  private ViewModelReport_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tech.selrilin.sunrent.ui.report.ViewModelReport";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tech.selrilin.sunrent.ui.report.ViewModelReport")
    public abstract ViewModel binds(ViewModelReport viewModel);
  }
}
