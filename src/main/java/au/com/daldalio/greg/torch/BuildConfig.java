package au.com.daldalio.greg.torch;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public final static boolean DEBUG = false;
  public final static String APPLICATION_ID = "au.com.daldalio.greg.torch";
  public final static String BUILD_TYPE = "release";
  /** @deprecated Use BuildConfig.APPLICATION_ID instead */
  @Deprecated
  public final static String PACKAGE_NAME = "au.com.daldalio.greg.torch";
  public final static String FLAVOR = "";
  public final static int VERSION_CODE = 9;
  public final static String VERSION_NAME = "";
}
