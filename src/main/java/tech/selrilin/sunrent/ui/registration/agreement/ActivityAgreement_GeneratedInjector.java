/*
 * Declares one method that takes an ActivityAgreement to be injected with its dependencies.
 */
package tech.selrilin.sunrent.ui.registration.agreement;

public interface ActivityAgreement_GeneratedInjector {
  void injectActivityAgreement(ActivityAgreement activityAgreement);
}
