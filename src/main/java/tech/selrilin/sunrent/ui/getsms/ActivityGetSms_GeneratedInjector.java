/*
 * Declares the one method that fills an ActivityGetSms instance's injected members.
 */
package tech.selrilin.sunrent.ui.getsms;

public interface ActivityGetSms_GeneratedInjector {
  void injectActivityGetSms(ActivityGetSms activityGetSms);
}
