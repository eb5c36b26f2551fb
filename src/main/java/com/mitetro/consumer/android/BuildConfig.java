package com.mitetro.consumer.android;

/**
 * Build constants of the app, in the shape the Android build generates. This build is the release
 * build (the Kotlin module is common_release).
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
}
