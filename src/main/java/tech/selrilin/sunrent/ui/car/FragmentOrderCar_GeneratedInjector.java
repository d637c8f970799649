/*
 * Declares the hook that injects dependencies into a FragmentOrderCar instance.
 */
package tech.selrilin.sunrent.ui.car;

public interface FragmentOrderCar_GeneratedInjector {
  void injectFragmentOrderCar(FragmentOrderCar FragmentOrderCar);
}
