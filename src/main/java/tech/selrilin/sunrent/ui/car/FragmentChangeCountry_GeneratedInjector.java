/*
 * Declares the hook that injects dependencies into a FragmentChangeCountry instance.
 */
package tech.selrilin.sunrent.ui.car;

public interface FragmentChangeCountry_GeneratedInjector {
  void injectFragmentChangeCountry(FragmentChangeCountry FragmentChangeCountry);
}
