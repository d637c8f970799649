package tech.selrilin.sunrent;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "tech.selrilin.sunrent";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "gms";

  public static final int VERSION_CODE = 55;

  public static final String VERSION_NAME = "2.9.1 (55)";

  public static final String CARROT_API_KEY = "YOUR_CARROT_API_KEY";

  public static final String CARROT_APP_ID = "YOUR_CARROT_APP_ID";

  public static final String CARROT_USER_AUTH_KEY = "YOUR_CARROT_USER_AUTH_KEY";
}
