/*
 * Declares the method a component calls to inject dependencies into ActivityChooseCode.
 */
package tech.selrilin.sunrent.ui.country_code;

public interface ActivityChooseCode_GeneratedInjector {
  void injectActivityChooseCode(ActivityChooseCode activityChooseCode);
}
