/*
 * Yields UseCaseShowMessages from a SharedPref resolved through its provider and passed to
 * ModuleUseCase.INSTANCE.needShowMessages.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.preferences.SharedPref;
import tech.selrilin.sunrent.domain.usecase.UseCaseShowMessages;

public final class ModuleUseCase_NeedShowMessagesFactory implements Factory<UseCaseShowMessages> {
  private final Provider<SharedPref> sharedPrefProvider;

  public ModuleUseCase_NeedShowMessagesFactory(Provider<SharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public UseCaseShowMessages get() {
    // The SharedPref is looked up again on every call.
    return needShowMessages(sharedPrefProvider.get());
  }

  public static ModuleUseCase_NeedShowMessagesFactory create(
      Provider<SharedPref> sharedPrefProvider) {
    return new ModuleUseCase_NeedShowMessagesFactory(sharedPrefProvider);
  }

  public static UseCaseShowMessages needShowMessages(SharedPref sharedPref) {
    // A null result from the module raises NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ModuleUseCase.INSTANCE.needShowMessages(sharedPref));
  }
}
