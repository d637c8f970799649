/*
 * Supplies a UseCaseGetTranslate from a single translate-repository Provider: get() resolves the
 * provider and passes the value through useCaseTranslate, which asks the ModuleUseCase singleton
 * to build the use case.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryTranslate;
import tech.selrilin.sunrent.domain.usecase.UseCaseGetTranslate;

public final class ModuleUseCase_UseCaseTranslateFactory implements Factory<UseCaseGetTranslate> {
  private final Provider<RepositoryTranslate> translateRepositoryProvider;

  public ModuleUseCase_UseCaseTranslateFactory(
      Provider<RepositoryTranslate> translateRepositoryProvider) {
    this.translateRepositoryProvider = translateRepositoryProvider;
  }

  @Override
  public UseCaseGetTranslate get() {
    return useCaseTranslate(translateRepositoryProvider.get());
  }

  public static ModuleUseCase_UseCaseTranslateFactory create(
      Provider<RepositoryTranslate> translateRepositoryProvider) {
    return new ModuleUseCase_UseCaseTranslateFactory(translateRepositoryProvider);
  }

  public static UseCaseGetTranslate useCaseTranslate(RepositoryTranslate translateRepository) {
    // A null result from the module method becomes a NullPointerException here instead of being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(ModuleUseCase.INSTANCE.useCaseTranslate(translateRepository));
  }
}
