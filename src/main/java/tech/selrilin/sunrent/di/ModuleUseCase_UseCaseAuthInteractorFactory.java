/*
 * Supplies an InteractorAuth built from an auth, a user and a settings repository, each fetched
 * from its own Provider. The constructor and create() only store the providers, and nothing is
 * resolved until get() runs. get() pulls one value from each provider and hands them to the static
 * useCaseAuthInteractor, which has the ModuleUseCase singleton build the interactor.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryAuth;
import tech.selrilin.sunrent.data.repository.RepositorySettings;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.domain.usecase.InteractorAuth;

public final class ModuleUseCase_UseCaseAuthInteractorFactory implements Factory<InteractorAuth> {
  private final Provider<RepositoryAuth> authRepositoryProvider;

  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<RepositorySettings> settingsRepositoryProvider;

  public ModuleUseCase_UseCaseAuthInteractorFactory(
      Provider<RepositoryAuth> authRepositoryProvider,
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public InteractorAuth get() {
    // The providers are queried in argument order (auth, user, settings) on every call, so a
    // provider that yields fresh objects gives fresh arguments each time.
    return useCaseAuthInteractor(authRepositoryProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static ModuleUseCase_UseCaseAuthInteractorFactory create(
      Provider<RepositoryAuth> authRepositoryProvider,
      Provider<RepositoryUser> userRepositoryProvider,
      Provider<RepositorySettings> settingsRepositoryProvider) {
    return new ModuleUseCase_UseCaseAuthInteractorFactory(authRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider);
  }

  public static InteractorAuth useCaseAuthInteractor(RepositoryAuth authRepository,
      RepositoryUser userRepository, RepositorySettings settingsRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no caller ever receives a null interactor from here.
    return Preconditions.checkNotNullFromProvides(ModuleUseCase.INSTANCE.useCaseAuthInteractor(authRepository, userRepository, settingsRepository));
  }
}
