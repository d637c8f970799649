/*
 * Declares the hook that injects dependencies into a FragmentViewCar instance.
 */
package tech.selrilin.sunrent.ui.car;

public interface FragmentViewCar_GeneratedInjector {
  void injectFragmentViewCar(FragmentViewCar FragmentViewCar);
}
