/*
 * Declares the one method that injects dependencies into a given ActivitySendSms.
 */
package tech.selrilin.sunrent.ui.sendsms;

public interface ActivitySendSms_GeneratedInjector {
  void injectActivitySendSms(ActivitySendSms activity);
}
