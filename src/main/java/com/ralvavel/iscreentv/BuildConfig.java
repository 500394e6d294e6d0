package com.ralvavel.iscreentv;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.ralvavel.iscreentv";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://backend.example/";
  public static final boolean DEBUG = false;
  public static final String APP_DOMAIN = "https://portal.example/";
  public static final String FIREBASE_DATABASE_URL = "https://database.example/";
  public static final String PLATFORM = "iscreen";
  public static final int VERSION_CODE = 424;
  public static final String VERSION_NAME = "4.1.16";
}
