/*
 * Declares one method that takes an ActivityRegistration to be injected with its dependencies.
 */
package tech.selrilin.sunrent.ui.registration;

public interface ActivityRegistration_GeneratedInjector {
  void injectActivityRegistration(ActivityRegistration activityRegistration);
}
