/*
 * Yields UseCaseRepeatSelfie from a RepositoryUser resolved through its provider and passed to
 * ModuleUseCase.INSTANCE.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.UseCaseRepeatSelfie;

public final class ModuleUseCase_RepeatSelfieFactory implements Factory<UseCaseRepeatSelfie> {
  private final Provider<RepositoryUser> userRepositoryProvider;

  public ModuleUseCase_RepeatSelfieFactory(Provider<RepositoryUser> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UseCaseRepeatSelfie get() {
    // The user repository is fetched on each call, so every call asks the module again.
    return repeatSelfie(userRepositoryProvider.get());
  }

  public static ModuleUseCase_RepeatSelfieFactory create(
      Provider<RepositoryUser> userRepositoryProvider) {
    return new ModuleUseCase_RepeatSelfieFactory(userRepositoryProvider);
  }

  public static UseCaseRepeatSelfie repeatSelfie(RepositoryUser userRepository) {
    // A null from the module raises NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ModuleUseCase.INSTANCE.repeatSelfie(userRepository));
  }
}
