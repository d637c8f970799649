package tech.selrilin.sunrent.ui.support;

/** Entry point used by Hilt to inject {@link ActivitySupport}. */
public interface ActivitySupport_GeneratedInjector {
  /**
   * Hilt calls this to fill the activity's injected fields.
   */
  void injectActivitySupport(ActivitySupport activitySupport);
}
