/*
 * Gson target for a response whose jobs array becomes myJobs; getJobs returns null when that key
 * is absent.
 */
package com.mitetro.consumer.android.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobData {

	@SerializedName("jobs")
	private List<HiPagesJob> myJobs;

	public List<HiPagesJob> getJobs() {
		return myJobs;
	}
}
