/*
 * Declares the one method that injects dependencies into a given ActivityReport.
 */
package tech.selrilin.sunrent.ui.report;

public interface ActivityReport_GeneratedInjector {
  void injectActivityReport(ActivityReport activity);
}
