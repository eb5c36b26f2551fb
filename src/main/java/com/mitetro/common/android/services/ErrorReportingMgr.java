package com.mitetro.common.android.services;

import android.content.Context;
import android.util.Log;

import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.injection.components.DaggerCrashlyticsReportingComponent;
import com.mitetro.common.android.utils.AppNonFatalException;
import com.mitetro.common.android.utils.AppUtils;
import com.mitetro.common.android.utils.DateUtils;

import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps track of the major events throughout the application during runtime and reports errors.
 */
public class ErrorReportingMgr {
	private static final String EVENT_SEPARATOR = "\n";
	private static final String LOCATION_SEPARATOR = ": ";
	private static ErrorReportingMgr sInstance;
	private boolean myIsExecuted;
	private Map<CrashType, StringBuffer> myEventBuffer = new HashMap<CrashType, StringBuffer>();
	private static CrashlyticsReporting myCrashlyticsReporting = DaggerCrashlyticsReportingComponent.create().crashlyticsReporting();

	public enum CrashType {
		GENERIC, UNKNOWN_CALENDAR_VALUE, SEND_JOB_ATTACHMENT, WEBVIEW_NO_USER_ID, APK_SECURITY_CHECKING, SET_NEGATIVE_BUTTON, CALENDAR_FORMAT,
		DATASTORE_NULL, CAMERA_URI_NULL, NULL_ACCOUNT_TYPE, CLAIM_JOB_RETURNED_NULL, DATASTORE_NOT_FOUND
	}

	private ErrorReportingMgr() {
		myEventBuffer = new HashMap<CrashType, StringBuffer>();
	}

	public static synchronized ErrorReportingMgr getInstance() {
		if (sInstance == null) {
			sInstance = new ErrorReportingMgr();
		}

		return sInstance;
	}

	public void executeIfNotDone(final Context application) {
		if (!myIsExecuted) {
			myIsExecuted = true;
		}
	}

	public void initialize(Context context) {
	}

	// This is used to set what type of function is being run within a try catch block.
	public static void setCrashType(CrashType type) {
		getInstance();
	}

	/**
	 * Records an event, using the simple class name as its location.
	 * 
	 * @param eventLocation
	 *            - the class where the event happened
	 * @param event
	 *            - The event that happened
	 */
	public static void addEvent(CrashType crashType, Class eventLocation, String event) {
		final ErrorReportingMgr mgr = getInstance();
		synchronized (mgr) {
			StringBuffer strbuff = mgr.myEventBuffer.get(crashType);
			if (strbuff == null) {
				strbuff = new StringBuffer();
				mgr.myEventBuffer.put(crashType, strbuff);
			} else {
				strbuff.append(EVENT_SEPARATOR);
			}

			strbuff.append(DateUtils.formatDate(Calendar.getInstance(), "yy/MM/dd HH:mm:ss:SSS:") + "\t").append(eventLocation.getSimpleName())
					.append(LOCATION_SEPARATOR).append(event);

			Log.d(crashType.name(), event);
			myCrashlyticsReporting.logEventToCrashlytics(crashType, eventLocation, event);
			// This log is for logcat tracking.
			Log.d(ErrorReportingMgr.class.getSimpleName(), eventLocation.getSimpleName() + " - " + event);
		}
	}

	public static synchronized void clearEventLog(CrashType crashType) {
		final ErrorReportingMgr mgr = getInstance();
		synchronized (mgr) {
			mgr.myEventBuffer.remove(crashType);
		}
	}

	public static synchronized void addEventNegativeButton(Class eventLocation, String resourcename, int id) {
		final CrashType crashType = CrashType.SET_NEGATIVE_BUTTON;
		addEvent(crashType, eventLocation, "Negative Button Resource Name: " + resourcename);
		addEvent(crashType, eventLocation, "Negative Button Resource Id: " + id);
	}

	/**
	 * Generic handler, simply logs a non-fatal error.
	 */
	public static void logNonFatalError(Throwable throwable) {
		logNonFatalError(null, throwable);
	}

	/**
	 * Interface for logging an error that should not cause a crash.
	 * 
	 * @param message
	 *            - Message to log with error.
	 * @param throwable
	 *            - Throwable to log.
	 */
	public static void logNonFatalError(String message, Throwable throwable) {
		logNonFatalError(null, message, throwable);
	}

	/**
	 * Interface for logging an error that should not cause a crash.
	 * 
	 * @param crashType
	 *            - Override crashtype to use.
	 * @param message
	 *            - Message to log with error.
	 * @param throwable
	 *            - Throwable to log.
	 */
	public static void logNonFatalError(CrashType crashType, String message, Throwable throwable) {
		Throwable logThrowable = throwable;
		if (!(throwable instanceof AppNonFatalException) || message != null) {
			logThrowable = new AppNonFatalException(message, throwable);
		}
		logError(crashType, logThrowable);
	}

	/**
	 * Interface for logging a fatal error.
	 */
	public static void logFatalError(Throwable throwable) {
		logError(null, throwable);
	}

	/**
	 * Interface for logging a fatal error.
	 * 
	 * @param crashType
	 *            - Override crashtype to use.
	 * @param throwable
	 *            - Throwable to log
	 */
	public static void logFatalError(CrashType crashType, Throwable throwable) {
		logError(crashType, throwable);
	}

	private static void logError(CrashType crashType, Throwable throwable) {
		if (shouldLogError(throwable)) {
			myCrashlyticsReporting.logExceptionToCrashlytics(throwable);
			final Throwable cause = throwable.getCause();

			if (throwable instanceof AppNonFatalException && cause != null) {
				final String message = throwable.getMessage();
				Log.e(ErrorReportingMgr.class.getSimpleName(), message != null ? message : "", cause);
			} else {
				Log.e(ErrorReportingMgr.class.getSimpleName(), "Fatal exception", throwable);
			}
		}
	}

	private static boolean shouldLogError(Throwable throwable) {
		if (isAppOfflineError(throwable)) {
			return false;
		} else {
			return true;
		}
	}

	private static boolean isAppOfflineError(Throwable throwable) {
		final HipApplication application = HipApplication.getAppContext();
		if (!(throwable instanceof AppNonFatalException)) {
			return false;
		} else if (!(throwable.getCause() instanceof UnknownHostException)) {
			return false;
		} else if (AppUtils.isAppOnline(application)) {
			return false;
		}

		return true;
	}
}
