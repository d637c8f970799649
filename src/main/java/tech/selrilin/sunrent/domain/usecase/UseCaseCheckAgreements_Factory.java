/*
 * Builds UseCaseCheckAgreements, which needs no dependencies; every get() or newInstance() call
 * constructs a fresh one.
 */
package tech.selrilin.sunrent.domain.usecase;

import dagger.internal.Factory;

public final class UseCaseCheckAgreements_Factory implements Factory<UseCaseCheckAgreements> {
  @Override
  public UseCaseCheckAgreements get() {
    return newInstance();
  }

  public static UseCaseCheckAgreements_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UseCaseCheckAgreements newInstance() {
    return new UseCaseCheckAgreements();
  }

  /**
   * Holds the single shared factory, which JVM class initialization creates once, when create()
   * first reads it.
   */
  private static final class InstanceHolder {
    private static final UseCaseCheckAgreements_Factory INSTANCE = new UseCaseCheckAgreements_Factory();
  }
}
