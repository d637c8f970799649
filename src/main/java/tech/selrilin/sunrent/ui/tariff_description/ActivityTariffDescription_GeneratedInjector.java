package tech.selrilin.sunrent.ui.tariff_description;

/** Entry point used by Hilt to inject {@link ActivityTariffDescription}. */
public interface ActivityTariffDescription_GeneratedInjector {
  /**
   * Hilt calls this to fill the activity's injected fields.
   */
  void injectActivityTariffDescription(ActivityTariffDescription activityTariffDescription);
}
