/*
 * Yields UseCasePayDebt, whose only dependency is a RepositoryBankCard resolved from its provider
 * and passed to ModuleUseCase.INSTANCE.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.selrilin.sunrent.data.repository.RepositoryBankCard;
import tech.selrilin.sunrent.domain.usecase.UseCasePayDebt;

public final class ModuleUseCase_PayDebtFactory implements Factory<UseCasePayDebt> {
  private final Provider<RepositoryBankCard> bankCardRepositoryProvider;

  public ModuleUseCase_PayDebtFactory(Provider<RepositoryBankCard> bankCardRepositoryProvider) {
    this.bankCardRepositoryProvider = bankCardRepositoryProvider;
  }

  @Override
  public UseCasePayDebt get() {
    // The bank card repository is resolved again on each call, and nothing is cached here.
    return payDebt(bankCardRepositoryProvider.get());
  }

  public static ModuleUseCase_PayDebtFactory create(
      Provider<RepositoryBankCard> bankCardRepositoryProvider) {
    return new ModuleUseCase_PayDebtFactory(bankCardRepositoryProvider);
  }

  public static UseCasePayDebt payDebt(RepositoryBankCard bankCardRepository) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(ModuleUseCase.INSTANCE.payDebt(bankCardRepository));
  }
}
