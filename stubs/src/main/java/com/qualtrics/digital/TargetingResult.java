// Stand-in for the Qualtrics Digital SDK, which is not served; its intercepts (which survey to show to whom) come
// from the vendor's server.
package com.qualtrics.digital;

/**
 * Whether an intercept's targeting passed, its survey URL, and whether the app recorded its impression and click.
 */
public class TargetingResult {

    private final boolean myPassed;
    private final String mySurveyUrl;
    private boolean myImpressionRecorded;
    private boolean myClickRecorded;

    public TargetingResult(boolean passed, String surveyUrl) {
        myPassed = passed;
        mySurveyUrl = surveyUrl;
    }

    public boolean passed() {
        return myPassed;
    }

    public String getSurveyUrl() {
        return mySurveyUrl;
    }

    public void recordImpression() {
        myImpressionRecorded = true;
    }

    public void recordClick() {
        myClickRecorded = true;
    }
}
