/*
 * Declares the one method through which Dagger injects dependencies into an ActivityMain instance.
 */
package tech.selrilin.sunrent.ui.main;

public interface ActivityMain_GeneratedInjector {
  void injectActivityMain(ActivityMain activityMain);
}
