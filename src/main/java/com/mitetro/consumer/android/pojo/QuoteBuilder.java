/*
 * Holds the user's choices while a quote request is built step by step, with chainable setters
 * filling each field. getProgress checks, in a fixed order, which fields are still null or unset
 * and names the next step to show. The builder survives Android state saves as a Parcelable, but
 * only some of its fields go into the parcel. reset returns every field to its initial value.
 */
package com.mitetro.consumer.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitetro.common.android.pojo.Answer;
import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.pojo.FileAttachment;
import com.mitetro.common.android.pojo.SubCategory;
import com.mitetro.common.android.pojo.Suburb;
import com.mitetro.consumer.android.ui.buildquote.CaptureUserDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class QuoteBuilder implements Parcelable {

	private Category myCategory;
	private SubCategory mySubCategory;
	/**
	 * Lets the subcategory step count as done without a SubCategory; getProgress reads it in both
	 * the category test and the subcategory test.
	 */
	private boolean myIsSubcategorySkipped;
	private Suburb mySuburb;
	private Answer myJobStart;
	/**
	 * Null means the questions step is still pending; an empty list already counts as done in
	 * getProgress.
	 */
	private List<List<AnsweredAnswer>> myAnsweredAnswers;
	/**
	 * Same rule: null keeps getProgress at ATTACHMENTS, while an empty array lets it move on.
	 */
	private FileAttachment[] myJobAttachmentFiles;
	private String myDescription;
	private CaptureUserDetailsFragment.UserDetails myUserDetails;
	/**
	 * getProgress reaches COMPLETE only once this is true and phone verification is not pending.
	 */
	private boolean myIsSubmitButtonPressed;
	/**
	 * While true, getProgress stops at VERIFY_PHONE even if submit was already pressed.
	 */
	private boolean myVerifyPhoneNumber = false;
	private ArrayList<String> myLinkedProjectIds;

	/**
	 * Construct using setters for each field.
	 *
	 * @see QuoteBuilder#QuoteBuilder(Parcel)
	 */
	public QuoteBuilder() {
	}

	/**
	 * Restore to a previous state from a {@link Parcel}.
	 *
	 * @param in The parcel object.
	 * @see QuoteBuilder#QuoteBuilder()
	 */
	protected QuoteBuilder(Parcel in) {
		// Reads in the same order that writeToParcel writes, so a new field must be added at the
		// same position in both methods. myAnsweredAnswers and myUserDetails are not in the
		// parcel, so a restored builder has them null, and getProgress can fall back to QUESTIONS
		// or USER_DETAILS.
		myCategory = in.readParcelable(Category.class.getClassLoader());
		mySubCategory = in.readParcelable(SubCategory.class.getClassLoader());
		// Each boolean travels as one byte, 1 for true and 0 for false.
		myIsSubcategorySkipped = in.readByte() != 0;
		mySuburb = in.readParcelable(Suburb.class.getClassLoader());
		myJobStart = in.readParcelable(Answer.class.getClassLoader());
		// createTypedArray gives null when a null array was written, so an attachment step that
		// was not done stays not done after a restore.
		myJobAttachmentFiles = in.createTypedArray(FileAttachment.CREATOR);
		myDescription = in.readString();
		myIsSubmitButtonPressed = in.readByte() != 0;
		myLinkedProjectIds = in.createStringArrayList();
		myVerifyPhoneNumber = in.readByte() != 0;
	}

	/**
	 * Restores the builder to its initial state.
	 */
	public void reset() {
		// Init to default values.
		myCategory = null;
		mySubCategory = null;
		myIsSubcategorySkipped = false;
		mySuburb = null;
		myJobStart = null;
		myAnsweredAnswers = null;
		myJobAttachmentFiles = null;
		myDescription = null;
		myUserDetails = null;
		myIsSubmitButtonPressed = false;
		myLinkedProjectIds = null;
		// With every field cleared, including those the parcel skips, getProgress returns CATEGORY
		// again.
		myVerifyPhoneNumber = false;
	}

	public Category getCategory() {
		return myCategory;
	}

	public QuoteBuilder setCategory(Category aCategory) {
		myCategory = aCategory;
		return this;
	}

	public SubCategory getSubCategory() {
		return mySubCategory;
	}

	public QuoteBuilder setSubCategory(SubCategory aSubCategory) {
		mySubCategory = aSubCategory;
		return this;
	}

	public boolean isSubcategorySkipped() {
		return myIsSubcategorySkipped;
	}

	public QuoteBuilder setSubcategorySkipped(boolean anIsSubcategorySkipped) {
		myIsSubcategorySkipped = anIsSubcategorySkipped;
		return this;
	}

	public Suburb getSuburb() {
		return mySuburb;
	}

	public QuoteBuilder setSuburb(Suburb aSuburb) {
		mySuburb = aSuburb;
		return this;
	}

	public Answer getJobStart() {
		return myJobStart;
	}

	public QuoteBuilder setJobStart(Answer aJobStart) {
		myJobStart = aJobStart;
		return this;
	}

	public List<List<AnsweredAnswer>> getAnsweredAnswers() {
		return myAnsweredAnswers;
	}

	public QuoteBuilder setAnsweredAnswers(List<List<AnsweredAnswer>> aAnsweredAnswers) {
		myAnsweredAnswers = aAnsweredAnswers;
		return this;
	}

	public FileAttachment[] getJobAttachmentFiles() {
		return myJobAttachmentFiles;
	}

	public QuoteBuilder setJobAttachmentFiles(FileAttachment[] aJobAttachmentFiles) {
		myJobAttachmentFiles = aJobAttachmentFiles;
		return this;
	}

	public String getDescription() {
		return myDescription;
	}

	public QuoteBuilder setDescription(String aDescription) {
		myDescription = aDescription;
		return this;
	}

	public CaptureUserDetailsFragment.UserDetails getUserDetails() {
		return myUserDetails;
	}

	public QuoteBuilder setUserDetails(CaptureUserDetailsFragment.UserDetails aUserDetails) {
		myUserDetails = aUserDetails;
		return this;
	}

	public QuoteBuilder setSubmitButtonPressed(boolean anIsSubmitButtonPressed) {
		myIsSubmitButtonPressed = anIsSubmitButtonPressed;
		return this;
	}

	public QuoteBuilder setVerifyPhoneNumber(boolean anIsVerifyButtonPressed) {
		myVerifyPhoneNumber = anIsVerifyButtonPressed;
		return this;
	}

	public boolean getVerifyPhoneNumber() {
		return myVerifyPhoneNumber;
	}

	public ArrayList<String> getLinkedProjectIds() {
		return myLinkedProjectIds;
	}

	/**
	 * Unlike the other setters, this returns nothing, so it cannot be chained.
	 */
	public void setLinkedProjectIds(ArrayList<String> aProjectId) {
		myLinkedProjectIds = aProjectId;
	}


	/**
	 * Returns the first step that is not done, checking in order. The first test passes once a
	 * category or a subcategory is set, or the subcategory is skipped. Example: with category,
	 * suburb and job start set and the subcategory null and not skipped, the result is
	 * SUB_CATEGORY; mark it skipped and, with answers still null, the result is QUESTIONS. With
	 * everything filled, VERIFY_PHONE wins while the verify flag is true, then SUBMIT_NOT_PRESSED
	 * until submit is pressed, then COMPLETE.
	 */
	public QuoteProgress getProgress() {
		if (myCategory == null && mySubCategory == null && !myIsSubcategorySkipped) {
			return QuoteProgress.CATEGORY;
		} else if (mySuburb == null) {
			return QuoteProgress.SUBURB;
		} else if (myJobStart == null) {
			return QuoteProgress.JOB_START;
		} else if (mySubCategory == null && !myIsSubcategorySkipped) {
			return QuoteProgress.SUB_CATEGORY;
		} else if (myAnsweredAnswers == null) {
			return QuoteProgress.QUESTIONS;
		} else if (myJobAttachmentFiles == null) {
			return QuoteProgress.ATTACHMENTS;
		} else if (myUserDetails == null) {
			return QuoteProgress.USER_DETAILS;
		} else if (myVerifyPhoneNumber) {
			return QuoteProgress.VERIFY_PHONE;
		} else if (!myIsSubmitButtonPressed) {
			return QuoteProgress.SUBMIT_NOT_PRESSED;
		} else {
			return QuoteProgress.COMPLETE;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of these writes defines the parcel layout that QuoteBuilder(Parcel) reads
		// back.
		dest.writeParcelable(myCategory, flags);
		dest.writeParcelable(mySubCategory, flags);
		dest.writeByte((byte) (myIsSubcategorySkipped ? 1 : 0));
		dest.writeParcelable(mySuburb, flags);
		dest.writeParcelable(myJobStart, flags);
		dest.writeTypedArray(myJobAttachmentFiles, flags);
		dest.writeString(myDescription);
		dest.writeByte((byte) (myIsSubmitButtonPressed ? 1 : 0));
		// A null list is written so that createStringArrayList reads it back as null.
		dest.writeStringList(myLinkedProjectIds);
		dest.writeByte((byte) (myVerifyPhoneNumber ? 1 : 0));
	}

	public static final Creator<QuoteBuilder> CREATOR = new Creator<QuoteBuilder>() {
		@Override
		public QuoteBuilder createFromParcel(Parcel in) {
			return new QuoteBuilder(in);
		}

		@Override
		public QuoteBuilder[] newArray(int size) {
			return new QuoteBuilder[size];
		}
	};

	public static final int SKIPPED = -2;
	public static final int NO_CATEGORY_ID = -1;

	/**
	 * True when either the category or the subcategory is flagged as an emergency; a null one
	 * counts as not an emergency.
	 */
	public boolean isEmergency() {
		return (myCategory != null && myCategory.isEmergency()) || (mySubCategory != null && mySubCategory.isEmergency());
	}
}
