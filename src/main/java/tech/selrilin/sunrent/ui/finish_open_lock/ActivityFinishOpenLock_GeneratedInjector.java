/*
 * Declares the method a component calls to inject dependencies into ActivityFinishOpenLock.
 */
package tech.selrilin.sunrent.ui.finish_open_lock;

public interface ActivityFinishOpenLock_GeneratedInjector {
  void injectActivityFinishOpenLock(ActivityFinishOpenLock activityFinishOpenLock);
}
