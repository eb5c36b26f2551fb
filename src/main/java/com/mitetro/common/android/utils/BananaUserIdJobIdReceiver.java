/*
 * Interface for any object that can supply a BananaUserIdJobIdTriplet.
 */
package com.mitetro.common.android.utils;

import com.mitetro.common.android.pojo.BananaUserIdJobIdTriplet;

public interface BananaUserIdJobIdReceiver {
  BananaUserIdJobIdTriplet getBananaUserIdJobIdTriplet();
}
