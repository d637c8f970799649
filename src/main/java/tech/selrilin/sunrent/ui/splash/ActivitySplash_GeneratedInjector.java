/*
 * Declares the one method that injects dependencies into a given ActivitySplash.
 */
package tech.selrilin.sunrent.ui.splash;

public interface ActivitySplash_GeneratedInjector {
  void injectActivitySplash(ActivitySplash activity);
}
