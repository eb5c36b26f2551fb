/*
 * Links a job to one subcategory in two ways: as a datastore row, through the JOB_ID and
 * SUBCATEGORY_ID columns and a SUB_CATEGORIES table annotation, and as a Parcelable passed between
 * Android components. The parcel constructor reads the fields back in the exact order that
 * writeToParcel writes them.
 */
package com.mitetro.consumer.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitetro.common.android.pojo.SubCategory;
import com.stonecraft.datastore.DbColumnName;
import com.stonecraft.datastore.DbTableName;

public class JobCategory implements Parcelable {

	@DbColumnName("JOB_ID")
	private String myJobId;

	/**
	 * Despite its name, this holds the SUBCATEGORY_ID column, not a top-level category id.
	 */
	@DbColumnName("SUBCATEGORY_ID")
	private String myCategoryId;

	/**
	 * Annotated with a table name rather than a column, so the datastore ties it to a
	 * SUB_CATEGORIES row instead of a single value.
	 */
	@DbTableName("SUB_CATEGORIES")
	private SubCategory mySubCategory;

	public JobCategory() {
	}

	/**
	 * Order must match writeToParcel: job id, subcategory id, then the nested SubCategory. The
	 * SubCategory is read with its own class loader so its class can be loaded.
	 */
	protected JobCategory(Parcel in) {
		myJobId = in.readString();
		myCategoryId = in.readString();
		Parcelable parcel = in.readParcelable(SubCategory.class.getClassLoader());
		mySubCategory = (SubCategory) parcel;
	}

	public static final Creator<JobCategory> CREATOR = new Creator<JobCategory>() {
		@Override
		public JobCategory createFromParcel(Parcel in) {
			return new JobCategory(in);
		}

		@Override
		public JobCategory[] newArray(int size) {
			return new JobCategory[size];
		}
	};

	public String getJobId() {
		return myJobId;
	}

	public void setJobId(String myJobId) {
		this.myJobId = myJobId;
	}

	public String getCategoryId() {
		return myCategoryId;
	}

	public void setCategoryId(String myCategoryId) {
		this.myCategoryId = myCategoryId;
	}

	public SubCategory getSubCategory() {
		return mySubCategory;
	}

	public void setSubCategory(SubCategory mySubCategory) {
		this.mySubCategory = mySubCategory;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(myJobId);
		dest.writeString(myCategoryId);
		dest.writeParcelable(mySubCategory, flags);
	}
}
