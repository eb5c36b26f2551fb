// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics), which is not served: its classes
// are in play-services-analytics-impl, which is not served, and it sends to the vendor's server.
// The level analytics logs at.
package com.google.android.gms.analytics;

/**
 * Holds the log level of analytics.
 */
public class Logger {

    private int myLogLevel;

    public int getLogLevel() {
        return myLogLevel;
    }

    public void setLogLevel(int logLevel) {
        myLogLevel = logLevel;
    }
}
