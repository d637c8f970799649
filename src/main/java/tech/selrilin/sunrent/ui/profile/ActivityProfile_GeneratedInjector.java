/*
 * Declares the one method through which Dagger injects dependencies into an ActivityProfile
 * instance.
 */
package tech.selrilin.sunrent.ui.profile;

public interface ActivityProfile_GeneratedInjector {
  void injectActivityProfile(ActivityProfile activityProfile);
}
