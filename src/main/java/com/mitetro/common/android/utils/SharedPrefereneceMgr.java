/*
 * Keeps app-wide settings in one private SharedPreferences file named by SHARED_PREFERENCES_NAME.
 * Typed static getters and setters fetch the file through getSharedPreferences, mostly with the
 * context from ApplicationRegistry, while the boolean setter and isDatabaseUpgraded use
 * HipApplication. Specific keys such as the install GUID, the last launch version code, counters
 * and the payment-category load time are wrapped in named methods. resetAll wipes the file but
 * carries over the database-upgraded flag, the last launch version code and the GUID.
 */
package com.mitetro.common.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.HipApplication;

import java.util.Calendar;
import java.util.UUID;

public class SharedPrefereneceMgr {
  /**
   * Counter of conversations that failed to load. It is missing until the first increment, and a
   * missing value reads as 0.
   */
  private static final String KEY_CONVERSATIONS_LOAD = "CONVERSATIONS_LOAD";

  public static final String KEY_LAST_GET_JOB_CALL = "LAST_GET_JOB_CALL";


  /**
   * Holds the random UUID written by setGuId. resetAll keeps it across resets.
   */
  public static final String KEY_GUID = "GUID";
  public static final String KEY_USERS_STATE_ID = "USERS_STATE_ID";

  /**
   * The Job version of the last job input entries load
   */
  public static final String KEY_LAST_JOBS_LOAD_VERSION = "LAST_JOBS_LOAD_VERSION";
  public static final String KEY_LAST_MESSAGE_UPDATE = "LAST_MESSAGE_UPDATE";
  public static final String KEY_LAST_JOB_UPDATE = "LAST_JOB_UPDATE";
  public static final String KEY_WHATS_NEW_VERSION = "WHATS_NEW_VERSION";
  public static final String KEY_OLDEST_JOB_TIMESTAMP = "OLDEST_JOB_TIMESTAMP";

  /** The newest job timestamp (in the local list of jobs -> the newest job before all the jobs were loaded) */
  public static final String KEY_LATEST_JOB_TIMESTAMP = "OLDEST_JOB_TIMESTAMP";

  public static final String KEY_APP_OPEN_COUNTER = "APP_OPEN_COUNTER";

  /**
   * The version code of the app during last App launch.
   */
  private static final String KEY_LAST_LAUNCH_VERSION_CODE = "LAST_LAUNCH_VERSION_CODE";
  /**
   * Stored as an int, and read as 0 when never set.
   */
  private static final String KEY_LAST_UPGRADE_PROMPT_VERSION = "LAST_UPGRADE_PROMPT_VERSION";
  /**
   * Name of the PREFs
   */
  private static final String SHARED_PREFERENCES_NAME = "COMMON_PREFS";
  private static final String KEY_NEW_MESSAGES = "NEW_MESSAGES";

  /**
   * Flag that resetAll keeps across resets, and that reads as false until setDatabaseUpgraded
   * runs.
   */
  private static final String KEY_DATABASE_UPGRADED = "DATABASE_UPGRADED";
  private static final String KEY_PAYMENT_CATEGORIES_LOAD_DATE = "PAYMENT_CATEGORIES_LOAD_DATE";

  public static final String PREFS_KEY_CATEGORY_VERSION = "CATEGORY_VERSION";

  /**
   * The MD5 Hash of the categories json that packaged in the application assets.
   */
  public static final String PACKAGED_CATEGORY_VERSION = "d1f9933e1418d21db8bf1a7ef1d365c3";

  /**
   * Allowed empty constructor for subclasses
   */
  protected SharedPrefereneceMgr() {

  }

  /**
   * Reads 0 when updateLastLaunchVersionCode has never stored a value.
   */
  public static int getLastLaunchVersionCode(Context context) {
    return getSharedPreferences(context).getInt(KEY_LAST_LAUNCH_VERSION_CODE, 0);
  }

  /**
   * Creates an id only when none is stored or the stored one is empty, so repeated calls keep the
   * same UUID.
   */
  public static void setGuId() {
    String guId = getGuId();
    if (TextUtils.isEmpty(guId)) {
      guId = UUID.randomUUID().toString();
      setStringValue(KEY_GUID, guId);
    }
  }

  public static String getGuId() {
    return getStringValue(KEY_GUID, null);
  }

  /**
   * Reads the versionCode of this app's own package. If the package lookup throws, the error is
   * only logged and the previously stored code stays.
   */
  public static void updateLastLaunchVersionCode(Context context) {
    try {
      int currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(),
          0).versionCode;
      setLastLaunchVersionCode(context, currentVersionCode);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(SharedPrefereneceMgr.class.getSimpleName(), "Failed to update version code " + "in "
          + "shared preferences. [" + e + "]");
    }
  }

  private static void setLastLaunchVersionCode(Context context, int lastVersionCode) {
    getSharedPreferences(context).edit().putInt(KEY_LAST_LAUNCH_VERSION_CODE, lastVersionCode)
        .apply();
  }

  /**
   * Uses the HipApplication context, while most other accessors use ApplicationRegistry. Both must
   * already hold a context when these methods run.
   */
  public static boolean isDatabaseUpgraded() {
    return getSharedPreferences(HipApplication.getAppContext()).getBoolean(KEY_DATABASE_UPGRADED,
        false);
  }

  public static void setDatabaseUpgraded() {
    setBooleanValue(KEY_DATABASE_UPGRADED, true);
  }

  /**
   * Stores the current time as the last time the payment categories were loaded.
   */
  public static void updatePaymentCategoriesLoadDate() {
    SharedPreferences settings = getSharedPreferences(ApplicationRegistry.getAppContext());
    SharedPreferences.Editor editor = settings.edit();
    // Stored as epoch milliseconds, to be read back by getPaymentCategoriesLastLoadDate.
    editor.putLong(KEY_PAYMENT_CATEGORIES_LOAD_DATE, Calendar.getInstance().getTimeInMillis());

    editor.apply();
  }

  /**
   * @return The last time the payment categories where loaded.
   */
  public static Calendar getPaymentCategoriesLastLoadDate() {
    SharedPreferences settings = getSharedPreferences(ApplicationRegistry.getAppContext());
    // 0 when nothing has been stored, so the returned Calendar sits at epoch millisecond 0,
    // earlier than any real load time.
    long loadDate = settings.getLong(KEY_PAYMENT_CATEGORIES_LOAD_DATE, 0);

    Calendar loadDateCal = Calendar.getInstance();
    loadDateCal.setTimeInMillis(loadDate);

    return loadDateCal;
  }

  public static void setStringValue(String key, String value) {
    SharedPreferences settings =
        getSharedPreferences(ApplicationRegistry.getAppContext());
    SharedPreferences.Editor editor = settings.edit();
    editor.putString(key, value);

    // apply updates the in-memory values at once and writes to disk in the background, so a getter
    // called right afterwards already sees the new value.
    editor.apply();
  }

  public static String getStringValue(String key, String defaultVal) {
    SharedPreferences settings =
        getSharedPreferences(ApplicationRegistry.getAppContext());
    return settings.getString(key, defaultVal);
  }

  public static void setLongValue(String key, long value) {
    SharedPreferences settings =
        getSharedPreferences(ApplicationRegistry.getAppContext());
    SharedPreferences.Editor editor = settings.edit();
    editor.putLong(key, value);

    editor.apply();
  }

  public static long getLongValue(String key, long defaultVal) {
    SharedPreferences settings =
        getSharedPreferences(ApplicationRegistry.getAppContext());
    return settings.getLong(key, defaultVal);
  }

  public static void setIntValue(String key, int value) {
    SharedPreferences settings =
        getSharedPreferences(ApplicationRegistry.getAppContext());
    SharedPreferences.Editor editor = settings.edit();
    editor.putInt(key, value);

    editor.apply();
  }

  public static int getIntValue(String key, int defaultVal) {
    SharedPreferences settings =
        getSharedPreferences(ApplicationRegistry.getAppContext());
    return settings.getInt(key, defaultVal);
  }

  /**
   * Unlike the other typed setters, this one gets the file through the HipApplication context.
   */
  public static void setBooleanValue(String key, boolean value) {
    SharedPreferences settings =
        getSharedPreferences(HipApplication.getAppContext());
    SharedPreferences.Editor editor = settings.edit();
    editor.putBoolean(key, value);

    editor.apply();
  }

  public static boolean getBooleanValue(String key, boolean defaultVal) {
    SharedPreferences settings =
        getSharedPreferences(ApplicationRegistry.getAppContext());
    return settings.getBoolean(key, defaultVal);
  }

  public static void incrementConversationsNotLoadedCount(Context context) {
    // Read-add-write: with no stored value the first call stores 1, and the next call stores 2.
    int unloadedConversationCount = getIntValue(KEY_CONVERSATIONS_LOAD, 0) + 1;

    setIntValue(KEY_CONVERSATIONS_LOAD, unloadedConversationCount);
  }

  public static int getConversationsNotLoaded(Context context) {
    return getIntValue(KEY_CONVERSATIONS_LOAD, 0);
  }

  public static void removeValue(String key) {
    SharedPreferences settings =
        getSharedPreferences(ApplicationRegistry.getAppContext());
    settings.edit().remove(key).apply();
  }

  /**
   * Tells a stored value apart from a getter's default, for example a stored 0 from a missing int.
   */
  public static boolean contains(String key) {
    SharedPreferences settings =
        getSharedPreferences(ApplicationRegistry.getAppContext());
    return settings.contains(key);
  }

  /**
   * Reset all the shared preferences.
   */
  public static void resetAll(Context context) {
    // The three values are read before the clear, because the clear erases them. The order of
    // these steps is what lets them survive a reset.
    boolean databaseIsUpgraded = isDatabaseUpgraded();
    int lastVersionCode = getLastLaunchVersionCode(context);
    String guid = getGuId();

    SharedPreferences settings =
        getSharedPreferences(ApplicationRegistry.getAppContext());
    // The applies update memory in call order, so the restores below land after the clear. If no
    // GUID was stored, the null restored below leaves the key absent, since putString with null
    // removes it.
    settings.edit().clear().apply();

    setBooleanValue(KEY_DATABASE_UPGRADED, databaseIsUpgraded);
    setLastLaunchVersionCode(context, lastVersionCode);
    setGuId(guid);
  }

  public static boolean hasNewMessages() {
    return getBooleanValue(KEY_NEW_MESSAGES, false);
  }

  public static void setNewMessages(boolean hasNewMessages) {
    setBooleanValue(KEY_NEW_MESSAGES, hasNewMessages);
  }

  public static int getLastUpgradePromptVersion() {
    return getIntValue(KEY_LAST_UPGRADE_PROMPT_VERSION, 0);
  }

  public static void setLastUpgradePromptVersion(int version) {
    setIntValue(KEY_LAST_UPGRADE_PROMPT_VERSION, version);
  }

  /**
   * Every accessor goes through this method, so all keys share one file in MODE_PRIVATE.
   * Subclasses can reach it because it is protected.
   */
  protected static SharedPreferences getSharedPreferences(Context context) {
    return context.getSharedPreferences(
        SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  /**
   * Same read-add-write pattern: a missing counter reads as 0, so the first call stores 1.
   */
  public static void updateAppOpenCounter() {
    int currentCounter = getIntValue(KEY_APP_OPEN_COUNTER, 0);
    setIntValue(KEY_APP_OPEN_COUNTER, currentCounter + 1);
  }

  /**
   * Overwrites the GUID without the empty check in setGuId(). resetAll uses it to restore the
   * captured value.
   */
  private static void setGuId(String guid) {
    setStringValue(KEY_GUID, guid);
  }
}
