/*
 * Declares the method a component calls to inject dependencies into ActivityFilter.
 */
package tech.selrilin.sunrent.ui.filter;

public interface ActivityFilter_GeneratedInjector {
  void injectActivityFilter(ActivityFilter activityFilter);
}
