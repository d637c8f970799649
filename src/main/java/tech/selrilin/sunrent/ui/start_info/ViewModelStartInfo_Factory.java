/*
 * Builds ViewModelStartInfo objects on request. It stores a Provider for the save-message use
 * case, not an instance, and asks that provider again on each get().
 */
package tech.selrilin.sunrent.ui.start_info;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.domain.usecase.UseCaseSaveInfoMessageId;

public final class ViewModelStartInfo_Factory implements Factory<ViewModelStartInfo> {
  /**
   * Queried once per get() call. Whether callers share one use case depends on how this provider
   * is scoped.
   */
  private final Provider<UseCaseSaveInfoMessageId> useCaseSaveInfoMessageIdProvider;

  public ViewModelStartInfo_Factory(
      Provider<UseCaseSaveInfoMessageId> useCaseSaveInfoMessageIdProvider) {
    this.useCaseSaveInfoMessageIdProvider = useCaseSaveInfoMessageIdProvider;
  }

  @Override
  public ViewModelStartInfo get() {
    // Each call builds a new view model. Only the use case may be reused, and only if the provider
    // returns the same object.
    return newInstance(useCaseSaveInfoMessageIdProvider.get());
  }

  public static ViewModelStartInfo_Factory create(
      Provider<UseCaseSaveInfoMessageId> useCaseSaveInfoMessageIdProvider) {
    return new ViewModelStartInfo_Factory(useCaseSaveInfoMessageIdProvider);
  }

  /**
   * Constructs directly from a use case the caller already holds. get() also ends here.
   */
  public static ViewModelStartInfo newInstance(
      UseCaseSaveInfoMessageId useCaseSaveInfoMessageId) {
    return new ViewModelStartInfo(useCaseSaveInfoMessageId);
  }
}
