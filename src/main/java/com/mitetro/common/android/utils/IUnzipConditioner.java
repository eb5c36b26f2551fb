/*
 * Declares one yes-or-no test applied to a file path string.
 */
package com.mitetro.common.android.utils;

public interface IUnzipConditioner {

    boolean getCondition(String filePath);

}
