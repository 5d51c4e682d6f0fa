/*
 * Fixed build-time constants for a release build: debugging off, plus application ID, build type
 * and version.
 */
package app.config;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.app";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0.0";
}
