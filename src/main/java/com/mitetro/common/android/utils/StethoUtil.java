/*
 * Holds an initialise hook that takes an Application and does nothing.
 */
package com.mitetro.common.android.utils;

import android.app.Application;

public class StethoUtil {
  public static void initialise(Application application) {
  }
}
