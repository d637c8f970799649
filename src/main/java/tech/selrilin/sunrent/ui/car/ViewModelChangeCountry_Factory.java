/*
 * Dagger factory that builds a ViewModelChangeCountry from an InteractorAuth provider. create
 * wraps the provider, get resolves it and constructs, and newInstance constructs directly from a
 * ready dependency.
 */
package tech.selrilin.sunrent.ui.car;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.domain.usecase.InteractorAuth;

public final class ViewModelChangeCountry_Factory implements Factory<ViewModelChangeCountry> {
  private final Provider<InteractorAuth> authProvider;

  public ViewModelChangeCountry_Factory(Provider<InteractorAuth> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public ViewModelChangeCountry get() {
    // Resolves the provider on every call, so each get returns a new view model.
    return newInstance(authProvider.get());
  }

  public static ViewModelChangeCountry_Factory create(Provider<InteractorAuth> authProvider) {
    return new ViewModelChangeCountry_Factory(authProvider);
  }

  public static ViewModelChangeCountry newInstance(InteractorAuth auth) {
    return new ViewModelChangeCountry(auth);
  }
}
