/*
 * Pairs each job filter with the value sent to the API and the WHERE fragment used against the
 * local JOB_STATUS column.
 */
package com.mitetro.consumer.android.pojo;

public enum JobFilter {

	NO_FILTER("", ""),
	/**
	 * The fragment is built once, when the enum is initialised, from the string form of the
	 * HiPagesJob status value.
	 */
	OPEN("open", "JOB_STATUS = " + HiPagesJob.JobStatus.AVAILABLE),
	CLOSED("closed", "JOB_STATUS = " + HiPagesJob.JobStatus.NOT_AVAILABLE);

	private final String myApiValue;
	private final String myDatabaseQuery;

	JobFilter(String anApiValue, String aDatabaseQuery) {
		myApiValue = anApiValue;
		myDatabaseQuery = aDatabaseQuery;
	}

	public String getApiValue() {
		return myApiValue;
	}

	public String getDatabaseQuery() {
		if (this == NO_FILTER) {
			// No filter so do no modification to the database query.
			return "";
		}

		return myDatabaseQuery;
	}
}
