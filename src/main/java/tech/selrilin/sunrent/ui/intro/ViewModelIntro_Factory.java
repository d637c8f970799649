/*
 * Builds ViewModelIntro objects for Dagger. Each get() call takes a RepositorySettings from the
 * stored provider and passes it to newInstance, which calls the ViewModelIntro constructor.
 */
package tech.selrilin.sunrent.ui.intro;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositorySettings;

public final class ViewModelIntro_Factory implements Factory<ViewModelIntro> {
  /**
   * A provider is stored instead of a resolved value, so the settings repository is fetched only
   * when get() runs, not when the factory is built.
   */
  private final Provider<RepositorySettings> settingsProvider;

  public ViewModelIntro_Factory(Provider<RepositorySettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ViewModelIntro get() {
    // Every call returns a new ViewModelIntro; no instance is cached here.
    return newInstance(settingsProvider.get());
  }

  public static ViewModelIntro_Factory create(Provider<RepositorySettings> settingsProvider) {
    return new ViewModelIntro_Factory(settingsProvider);
  }

  public static ViewModelIntro newInstance(RepositorySettings settings) {
    return new ViewModelIntro(settings);
  }
}
