/*
 * Declares the one method through which Dagger injects dependencies into an ActivityIntro
 * instance.
 */
package tech.selrilin.sunrent.ui.intro;

public interface ActivityIntro_GeneratedInjector {
  void injectActivityIntro(ActivityIntro activityIntro);
}
