package cn.jalnofen.lianyi.client;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "cn.jalnofen.lianyi.client";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 210;
  public static final String VERSION_NAME = "2.1.0";
}
