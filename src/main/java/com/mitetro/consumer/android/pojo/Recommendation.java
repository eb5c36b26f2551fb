/*
 * Gson model of one recommendation: its content, the recommender's first name, a location, a
 * categories string and a datetime bound to a Calendar.
 */
package com.mitetro.consumer.android.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class Recommendation {

	private String myId;

	@SerializedName("content")
	private String myContent;

	@SerializedName("first_name")
	private String myFirstName;

	@SerializedName("location")
	private String myLocation;

	@SerializedName("categories_string")
	private String myCategories;

	@SerializedName("datetime")
	private Calendar myTimestamp;

	public void setId(String anId) {
		myId = anId;
	}

	public String getContent() {
		return myContent;
	}

	public String getFirstName() {
		return myFirstName;
	}

	public String getLocation() {
		return myLocation;
	}

	public String getCategories() {
		return myCategories;
	}

	public Calendar getTimestamp() {
		return myTimestamp;
	}

	public String getId() {
		return myId;
	}

}
