// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which cannot run here: it needs a
// FirebaseApp made from the vendor's project keys and the build id its Gradle plugin writes. It keeps the logs and
// exceptions the app reports in memory, so a test can read them, and sends nothing.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one crash reporter of the process.
 */
public class FirebaseCrashlytics {

    private static FirebaseCrashlytics ourInstance;

    private final List<String> myLogs = new CopyOnWriteArrayList<>();
    private final List<Throwable> myRecordedExceptions = new CopyOnWriteArrayList<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (ourInstance == null) {
            ourInstance = new FirebaseCrashlytics();
        }
        return ourInstance;
    }

    public void log(String message) {
        myLogs.add(message);
    }

    public void recordException(Throwable throwable) {
        myRecordedExceptions.add(throwable);
    }

    public List<String> getLogs() {
        return new ArrayList<>(myLogs);
    }

    public List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(myRecordedExceptions);
    }
}
