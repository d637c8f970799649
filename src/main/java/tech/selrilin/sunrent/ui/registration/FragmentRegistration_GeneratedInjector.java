/*
 * Declares one method that takes a FragmentRegistration to be injected with its dependencies.
 */
package tech.selrilin.sunrent.ui.registration;

public interface FragmentRegistration_GeneratedInjector {
  void injectFragmentRegistration(FragmentRegistration fragmentRegistration);
}
