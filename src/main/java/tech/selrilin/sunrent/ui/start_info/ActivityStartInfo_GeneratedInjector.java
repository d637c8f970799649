/*
 * Declares one method that injects dependencies into a given ActivityStartInfo.
 */
package tech.selrilin.sunrent.ui.start_info;

public interface ActivityStartInfo_GeneratedInjector {
  void injectActivityStartInfo(ActivityStartInfo activityStartInfo);
}
