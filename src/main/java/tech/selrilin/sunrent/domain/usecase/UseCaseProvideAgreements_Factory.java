/*
 * Builds UseCaseProvideAgreements, which takes no arguments, so one factory instance is shared;
 * each get() still constructs a new use case.
 */
package tech.selrilin.sunrent.domain.usecase;

import dagger.internal.Factory;

public final class UseCaseProvideAgreements_Factory implements Factory<UseCaseProvideAgreements> {
  @Override
  public UseCaseProvideAgreements get() {
    return newInstance();
  }

  public static UseCaseProvideAgreements_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UseCaseProvideAgreements newInstance() {
    return new UseCaseProvideAgreements();
  }

  /**
   * The shared factory is created by class initialization on the first create() call and reused
   * after that.
   */
  private static final class InstanceHolder {
    private static final UseCaseProvideAgreements_Factory INSTANCE = new UseCaseProvideAgreements_Factory();
  }
}
