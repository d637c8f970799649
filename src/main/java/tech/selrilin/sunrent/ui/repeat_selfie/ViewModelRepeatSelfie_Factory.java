/*
 * Builds ViewModelRepeatSelfie objects for Dagger from a UseCaseRepeatSelfie. get() takes the use
 * case from the stored provider and forwards it to newInstance. The static create and newInstance
 * methods let callers wrap a provider or construct from a ready use case.
 */
package tech.selrilin.sunrent.ui.repeat_selfie;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.domain.usecase.UseCaseRepeatSelfie;

public final class ViewModelRepeatSelfie_Factory implements Factory<ViewModelRepeatSelfie> {
  private final Provider<UseCaseRepeatSelfie> useCaseRepeatSelfieProvider;

  public ViewModelRepeatSelfie_Factory(
      Provider<UseCaseRepeatSelfie> useCaseRepeatSelfieProvider) {
    this.useCaseRepeatSelfieProvider = useCaseRepeatSelfieProvider;
  }

  @Override
  public ViewModelRepeatSelfie get() {
    // A new view model is constructed and the provider is consulted on every call. Whether the use
    // case instance is shared is decided by the provider.
    return newInstance(useCaseRepeatSelfieProvider.get());
  }

  public static ViewModelRepeatSelfie_Factory create(
      Provider<UseCaseRepeatSelfie> useCaseRepeatSelfieProvider) {
    return new ViewModelRepeatSelfie_Factory(useCaseRepeatSelfieProvider);
  }

  public static ViewModelRepeatSelfie newInstance(UseCaseRepeatSelfie useCaseRepeatSelfie) {
    return new ViewModelRepeatSelfie(useCaseRepeatSelfie);
  }
}
