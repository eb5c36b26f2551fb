/*
 * Names each quote-building step with a screen name, which is empty for SUBMIT_NOT_PRESSED and
 * COMPLETE.
 */
package com.mitetro.consumer.android.pojo;

public enum QuoteProgress {

	/**
	 * Declaration order sets the ordinals that QuoteProgressTracker compares to keep the furthest
	 * step reached, so reordering the constants changes which step counts as further.
	 */
	CATEGORY("Select Category"),
	SUBURB("Select Suburb"),
	JOB_START("Select Urgency"),
	SUB_CATEGORY("Select Subcategory"),
	QUESTIONS("Complete Questions"),
	ATTACHMENTS("Add Attachments"),
	USER_DETAILS("Enter User Details"),
	SUBMIT_NOT_PRESSED(""),
    VERIFY_PHONE("Verification"),
	COMPLETE("");

	private String myScreenName;

	QuoteProgress(String aScreenName) {
		myScreenName = aScreenName;
	}

	public String getScreenName() {
		return myScreenName;
	}
}
