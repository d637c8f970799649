/*
 * Yields UseCaseSaveInfoMessageId from a SharedPref resolved through its provider and handed to
 * ModuleUseCase.INSTANCE.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.preferences.SharedPref;
import tech.selrilin.sunrent.domain.usecase.UseCaseSaveInfoMessageId;

public final class ModuleUseCase_SaveInfoMessageIdFactory implements Factory<UseCaseSaveInfoMessageId> {
  private final Provider<SharedPref> sharedPrefProvider;

  public ModuleUseCase_SaveInfoMessageIdFactory(Provider<SharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public UseCaseSaveInfoMessageId get() {
    // Each call resolves the SharedPref again and builds through the module again, and no result
    // is stored.
    return saveInfoMessageId(sharedPrefProvider.get());
  }

  public static ModuleUseCase_SaveInfoMessageIdFactory create(
      Provider<SharedPref> sharedPrefProvider) {
    return new ModuleUseCase_SaveInfoMessageIdFactory(sharedPrefProvider);
  }

  public static UseCaseSaveInfoMessageId saveInfoMessageId(SharedPref sharedPref) {
    // A null from the module becomes a NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ModuleUseCase.INSTANCE.saveInfoMessageId(sharedPref));
  }
}
