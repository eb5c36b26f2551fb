package com.mitetro.common.android;

public class BR {
  /**
   * Data binding uses id 0 to refresh every bound property at once.
   */
  public static final int _all = 0;
    public static final int channel = 1;
  public static final int messageList = 2;
  // Add each variable on the top level PRESENTER here when you add it to the activity binding file!
}
