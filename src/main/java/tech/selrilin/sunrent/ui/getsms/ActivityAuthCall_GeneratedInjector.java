/*
 * Declares the one method that fills an ActivityAuthCall instance's injected members.
 */
package tech.selrilin.sunrent.ui.getsms;

public interface ActivityAuthCall_GeneratedInjector {
  void injectActivityAuthCall(ActivityAuthCall activityAuthCall);
}
