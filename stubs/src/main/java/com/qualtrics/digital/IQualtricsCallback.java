// Stand-in for the Qualtrics Digital SDK, which is not served; its intercepts (which survey to show to whom) come
// from the vendor's server.
package com.qualtrics.digital;

/**
 * Gets the result of a targeting evaluation.
 */
public interface IQualtricsCallback {
    void run(TargetingResult targetingResult);
}
