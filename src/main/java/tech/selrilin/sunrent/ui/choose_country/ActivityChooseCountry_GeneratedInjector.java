/*
 * Declares the method a component calls to inject dependencies into ActivityChooseCountry.
 */
package tech.selrilin.sunrent.ui.choose_country;

public interface ActivityChooseCountry_GeneratedInjector {
  void injectActivityChooseCountry(ActivityChooseCountry activityChooseCountry);
}
