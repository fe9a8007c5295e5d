package com.melvalia.withtenor;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.melvalia.withtenor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "chinese";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.6.1";
}
