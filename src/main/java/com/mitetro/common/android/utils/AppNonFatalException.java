/*
 * Checked exception that carries a message, a cause or both, passing them straight to Exception.
 */
package com.mitetro.common.android.utils;

/** Non fatal exception class. */
public class AppNonFatalException extends Exception {

  public AppNonFatalException(String info) {
    super(info);
  }

  public AppNonFatalException(String info, Throwable throwable) {
    super(info, throwable);
  }

  public AppNonFatalException(Throwable throwable) {
    super(throwable);
  }
}
