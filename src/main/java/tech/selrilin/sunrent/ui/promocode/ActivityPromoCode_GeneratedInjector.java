/*
 * Declares one method that takes an ActivityPromoCode to be injected with its dependencies.
 */
package tech.selrilin.sunrent.ui.promocode;

public interface ActivityPromoCode_GeneratedInjector {
  void injectActivityPromoCode(ActivityPromoCode activityPromoCode);
}
