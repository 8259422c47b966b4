package com.jalvafen.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalvafen.app";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.6.36";
  public static final int VERSION_CODE = 72;
  public static final String SERVER_URL = "https://server.example";
  public static final String EXPECTED_CERT_SHA256 = "aeb43aa28f1b79bf697ee5979eb2decec783efd06153fa2a052bb10c93f3b2b1";
}
