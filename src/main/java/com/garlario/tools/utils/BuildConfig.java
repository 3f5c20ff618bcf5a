package com.garlario.tools.utils;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.garlario.tools";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "flavor_debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean isVCloud = false;
  public static final boolean isExpress = false;
  public static final String sdkPackage = "com.android.business.adapter.DataAdapteeImpl";
}
