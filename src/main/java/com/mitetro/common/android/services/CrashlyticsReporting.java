/*
 * Forwards breadcrumb events and exceptions to Firebase Crashlytics only when BuildChecker reports
 * a release build. In any other build both calls do nothing.
 */
package com.mitetro.common.android.services;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mitetro.common.android.utils.BuildChecker;

public class CrashlyticsReporting {
	private final String EVENT_LOG_FORMAT = "Type: %s, Event Location: %s, Event: %s";

	public CrashlyticsReporting() {
	}

	public void logEventToCrashlytics(ErrorReportingMgr.CrashType type, Class eventLocation, String event) {
		if (shouldSendToCrashlytics()) {
			// With type GENERIC, location class Foo and event "x", the logged line is "Type:
			// GENERIC, Event Location: Foo, Event: x".
			String eventLog = String.format(EVENT_LOG_FORMAT, type, eventLocation.getSimpleName(), event);
			FirebaseCrashlytics.getInstance().log(eventLog);
		}
	}

	public void logExceptionToCrashlytics(Throwable exception) {
		if (shouldSendToCrashlytics()) {
			FirebaseCrashlytics.getInstance().recordException(exception);
		}
	}

	private boolean shouldSendToCrashlytics() {
		return BuildChecker.isReleaseBuild();
	}
}
