/*
 * Builds ViewModelHistory instances for Dagger from a single RepositoryHistory provider.
 */
package tech.selrilin.sunrent.ui.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryHistory;

public final class ViewModelHistory_Factory implements Factory<ViewModelHistory> {
  private final Provider<RepositoryHistory> historyRepositoryProvider;

  public ViewModelHistory_Factory(Provider<RepositoryHistory> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public ViewModelHistory get() {
    // A new view model is made on every get call, with whatever RepositoryHistory the provider
    // yields at that moment; newInstance skips the provider for callers that already hold a
    // repository.
    return newInstance(historyRepositoryProvider.get());
  }

  public static ViewModelHistory_Factory create(
      Provider<RepositoryHistory> historyRepositoryProvider) {
    return new ViewModelHistory_Factory(historyRepositoryProvider);
  }

  public static ViewModelHistory newInstance(RepositoryHistory historyRepository) {
    return new ViewModelHistory(historyRepository);
  }
}
