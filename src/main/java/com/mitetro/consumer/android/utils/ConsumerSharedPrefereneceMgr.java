/*
 * Holds the consumer app's preference file name and key strings on top of the shared base manager;
 * it adds no behaviour.
 */
package com.mitetro.consumer.android.utils;

import com.mitetro.common.android.utils.SharedPrefereneceMgr;

public class ConsumerSharedPrefereneceMgr extends SharedPrefereneceMgr {

	private static final String SHARED_PREFERENCES_CONSUMER_NAME = "CONSUMER_PREFS";

	public static final String KEY_SAVED_SUBURBS = "SAVED_SUBURBS";

	public static final String PACKAGED_QUESTIONS_VERSION = "0";
	public static final String PREFS_KEY_VERSION = "QUESTION_VERSION";

}
