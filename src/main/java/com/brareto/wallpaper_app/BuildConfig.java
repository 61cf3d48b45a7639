package com.brareto.wallpaper_app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brareto.wallpaper_app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 65;
  public static final String VERSION_NAME = "2.1.0";
  public static final boolean LOG_DEBUG = false;
  public static final String SERVER_HOST = "http://api.example/api/";
}
