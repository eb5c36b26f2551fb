// Stand-in for the Snowplow Android tracker (v2-v4 API), which is not served in a version with this API and would
// send to a collector.
// The app id and which contexts and automatic events a tracker adds.
package com.snowplowanalytics.snowplow.configuration;

/**
 * The app id and the tracker's switches.
 */
public class TrackerConfiguration {

    private final String myAppId;
    private boolean mySessionContext;
    private boolean myApplicationContext;
    private boolean myScreenContext;
    private boolean myExceptionAutotracking;
    private boolean myInstallAutotracking;
    private boolean myPlatformContext;
    private boolean myDiagnosticAutotracking;

    public TrackerConfiguration(String appId) {
        myAppId = appId;
    }

    public String getAppId() {
        return myAppId;
    }

    public TrackerConfiguration sessionContext(boolean sessionContext) {
        mySessionContext = sessionContext;
        return this;
    }

    public TrackerConfiguration applicationContext(boolean applicationContext) {
        myApplicationContext = applicationContext;
        return this;
    }

    public TrackerConfiguration screenContext(boolean screenContext) {
        myScreenContext = screenContext;
        return this;
    }

    public TrackerConfiguration exceptionAutotracking(boolean exceptionAutotracking) {
        myExceptionAutotracking = exceptionAutotracking;
        return this;
    }

    public TrackerConfiguration installAutotracking(boolean installAutotracking) {
        myInstallAutotracking = installAutotracking;
        return this;
    }

    public TrackerConfiguration platformContext(boolean platformContext) {
        myPlatformContext = platformContext;
        return this;
    }

    public TrackerConfiguration diagnosticAutotracking(boolean diagnosticAutotracking) {
        myDiagnosticAutotracking = diagnosticAutotracking;
        return this;
    }
}
