/*
 * Reports a release build: isReleaseBuild returns true in every case.
 */
package com.mitetro.common.android.utils;

public class BuildChecker {

  private static final String RELEASE = "release";

  public static boolean isReleaseBuild() {
    return true;
  }
}
