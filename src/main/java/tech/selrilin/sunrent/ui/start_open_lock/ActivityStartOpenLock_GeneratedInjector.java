/*
 * Declares one method that injects dependencies into a given ActivityStartOpenLock.
 */
package tech.selrilin.sunrent.ui.start_open_lock;

public interface ActivityStartOpenLock_GeneratedInjector {
  void injectActivityStartOpenLock(ActivityStartOpenLock activityStartOpenLock);
}
