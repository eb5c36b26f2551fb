// Stand-in for Google Play services base (com.google.android.gms:play-services-base): the result codes of the
// availability check.
package com.google.android.gms.common;

/**
 * Result codes of {@link GooglePlayServicesUtil#isGooglePlayServicesAvailable}.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
