/*
 * Declares an empty public class with no fields or methods.
 */
package com.mitetro.common.android.utils;

public class KeyList {

}
