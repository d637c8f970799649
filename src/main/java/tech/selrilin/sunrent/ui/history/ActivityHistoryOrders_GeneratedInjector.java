/*
 * Declares the one method that fills an ActivityHistoryOrders instance's injected members.
 */
package tech.selrilin.sunrent.ui.history;

public interface ActivityHistoryOrders_GeneratedInjector {
  void injectActivityHistoryOrders(ActivityHistoryOrders activityHistoryOrders);
}
