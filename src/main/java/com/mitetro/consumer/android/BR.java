/*
 * Gives integer ids to data-binding variable names, which DataBinderMapperImpl maps back to
 * strings.
 */
package com.mitetro.consumer.android;

public class BR {
  public static final int _all = 0;

  public static final int channel = 1;

  public static final int messageList = 2;
}
