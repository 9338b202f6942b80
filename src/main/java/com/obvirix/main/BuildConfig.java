package com.obvirix.main;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obvirix.main";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 33;
  public static final String VERSION_NAME = "3.0";
  public static final String PrivacyPolicy = "https://www.appmaker.example/appVersion/privacy-policy-musicplayer.html";
}
