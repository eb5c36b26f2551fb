// Stand-in for the Qualtrics Digital SDK, which is not served; its intercepts (which survey to show to whom) come
// from the vendor's server. With no intercept definition here, targeting never passes, so no survey is offered.
package com.qualtrics.digital;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The one Qualtrics instance of the process: the intercept it was set up for, and its targeting.
 */
public class Qualtrics {

    private static Qualtrics ourInstance;

    private String myBrandId;
    private String myProjectId;
    private String myInterceptId;

    public static synchronized Qualtrics instance() {
        if (ourInstance == null) {
            ourInstance = new Qualtrics();
        }
        return ourInstance;
    }

    public void initialize(String brandId, String projectId, String interceptId, Context context) {
        myBrandId = brandId;
        myProjectId = projectId;
        myInterceptId = interceptId;
    }

    /**
     * Answers on the main thread, with a result that did not pass: no intercept definition can be fetched here.
     */
    public void evaluateTargetingLogic(IQualtricsCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.run(new TargetingResult(false, null)));
    }
}
