package tech.selrilin.sunrent;

/**
 * The singleton component implements this to inject App (generated form).
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
