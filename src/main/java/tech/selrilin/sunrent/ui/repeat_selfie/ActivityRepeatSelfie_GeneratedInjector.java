/*
 * Declares one method that takes an ActivityRepeatSelfie to be injected with its dependencies.
 */
package tech.selrilin.sunrent.ui.repeat_selfie;

public interface ActivityRepeatSelfie_GeneratedInjector {
  void injectActivityRepeatSelfie(ActivityRepeatSelfie activityRepeatSelfie);
}
