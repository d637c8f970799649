/*
 * Builds ViewModelSupport objects for Dagger from one provider per constructor dependency.
 * create() only stores the providers and resolves nothing. Each get() asks both providers for a
 * RepositoryUser and a RepositorySettings and passes them to newInstance, which callers holding
 * ready objects can also use directly.
 */
package tech.selrilin.sunrent.ui.support;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositorySettings;
import tech.selrilin.sunrent.data.repository.RepositoryUser;

public final class ViewModelSupport_Factory implements Factory<ViewModelSupport> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositorySettings> settingsProvider;

  public ViewModelSupport_Factory(Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositorySettings> settingsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ViewModelSupport get() {
    // The providers are queried on every call rather than once at construction, so whether
    // instances repeat between calls depends on how each dependency is bound.
    return newInstance(userRepositoryProvider.get(), settingsProvider.get());
  }

  public static ViewModelSupport_Factory create(
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositorySettings> settingsProvider) {
    return new ViewModelSupport_Factory(userRepositoryProvider, settingsProvider);
  }

  public static ViewModelSupport newInstance(RepositoryUser userRepository,
      RepositorySettings settings) {
    return new ViewModelSupport(userRepository, settings);
  }
}
