/*
 * Declares one method that injects dependencies into a given ActivityStartSelfie.
 */
package tech.selrilin.sunrent.ui.start_selfie;

public interface ActivityStartSelfie_GeneratedInjector {
  void injectActivityStartSelfie(ActivityStartSelfie activityStartSelfie);
}
