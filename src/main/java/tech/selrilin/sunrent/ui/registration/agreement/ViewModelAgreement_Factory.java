/*
 * Builds ViewModelAgreement objects for Dagger from two use cases, one that provides agreements
 * and one that checks them. get() resolves both stored providers and passes them to newInstance.
 * The static create and newInstance methods either wrap providers or construct directly from ready
 * use cases.
 */
package tech.selrilin.sunrent.ui.registration.agreement;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.selrilin.sunrent.domain.usecase.UseCaseCheckAgreements;
import tech.selrilin.sunrent.domain.usecase.UseCaseProvideAgreements;

public final class ViewModelAgreement_Factory implements Factory<ViewModelAgreement> {
  /**
   * Supplies the UseCaseProvideAgreements passed as the first constructor argument.
   */
  private final Provider<UseCaseProvideAgreements> getAgreementsProvider;

  /**
   * Supplies the UseCaseCheckAgreements passed as the second constructor argument.
   */
  private final Provider<UseCaseCheckAgreements> checkAgreementsProvider;

  public ViewModelAgreement_Factory(Provider<UseCaseProvideAgreements> getAgreementsProvider,
      Provider<UseCaseCheckAgreements> checkAgreementsProvider) {
    this.getAgreementsProvider = getAgreementsProvider;
    this.checkAgreementsProvider = checkAgreementsProvider;
  }

  @Override
  public ViewModelAgreement get() {
    // Both providers are queried on every call, provide-agreements first and then
    // check-agreements, and each call builds a new view model.
    return newInstance(getAgreementsProvider.get(), checkAgreementsProvider.get());
  }

  public static ViewModelAgreement_Factory create(
      Provider<UseCaseProvideAgreements> getAgreementsProvider,
      Provider<UseCaseCheckAgreements> checkAgreementsProvider) {
    return new ViewModelAgreement_Factory(getAgreementsProvider, checkAgreementsProvider);
  }

  /**
   * The argument order matches the ViewModelAgreement constructor. Swapping the two providers in
   * create or the constructor would not compile, because their types differ.
   */
  public static ViewModelAgreement newInstance(UseCaseProvideAgreements getAgreements,
      UseCaseCheckAgreements checkAgreements) {
    return new ViewModelAgreement(getAgreements, checkAgreements);
  }
}
