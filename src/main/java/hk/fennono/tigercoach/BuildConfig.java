package hk.fennono.tigercoach;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "hk.fennono.tigercoach";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 43;
  public static final String VERSION_NAME = "3.7.1";
  //自定义字段
  public static final boolean ENABLE_LOG = false;
  public static final boolean ENABLE_ANALYTICS = false;
}
