/*
 * Request parameters for hiring a tradie on a job: Gson writes the job id, job assignment id and
 * notify-others value under snake_case keys, alongside whatever ServerParams adds. Each setter
 * returns this, so calls chain.
 */
package com.mitetro.consumer.android.pojo;

import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.services.ServerParams;

public class HireTradieParams extends ServerParams {

	@SerializedName("job_id")
	private String myJobId;

	@SerializedName("job_assignment_id")
	private String myAssignmentId;

	/**
	 * Kept as a String rather than a boolean, so the caller chooses the exact text sent for
	 * notify_others.
	 */
	@SerializedName("notify_others")
	private String myNotifyOthers;

	public String getJobId() {
		return myJobId;
	}

	public HireTradieParams setJobId(String myJobId) {
		this.myJobId = myJobId;
		return this;
	}

	public String getAssignmentId() {
		return myAssignmentId;
	}

	public HireTradieParams setAssignmentId(String myAssignmentId) {
		this.myAssignmentId = myAssignmentId;
		return this;
	}
	
	public String getNotifyOthers() {
		return myNotifyOthers;
	}

	public HireTradieParams setNotifyOthers(String myNotifyOthers) {
		this.myNotifyOthers = myNotifyOthers;
		return this;
	}

}
