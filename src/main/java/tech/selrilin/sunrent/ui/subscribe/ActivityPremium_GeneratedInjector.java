/*
 * Declares one method that injects dependencies into a given ActivityPremium.
 */
package tech.selrilin.sunrent.ui.subscribe;

public interface ActivityPremium_GeneratedInjector {
  void injectActivityPremium(ActivityPremium activityPremium);
}
