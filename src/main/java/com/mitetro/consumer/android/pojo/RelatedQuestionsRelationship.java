/*
 * Datastore row object with the same QUESTION_ID, ANSWER_ID and SORT_ORDER columns as
 * QuestionAnswerRelationship, kept as a separate type.
 */
package com.mitetro.consumer.android.pojo;

import com.stonecraft.datastore.DbColumnName;

/**
 * Defines a direct linkage between a {@link Question} and an {@link Answer}.
 */
public class RelatedQuestionsRelationship {

	@DbColumnName("QUESTION_ID")
	private Integer myQuestionId;

	@DbColumnName("ANSWER_ID")
	private Integer myAnswerId;

	/**
	 * The sort order is a primitive that defaults to 0, while the Integer ids can stay null when
	 * no value is set.
	 */
	@DbColumnName("SORT_ORDER")
	private int mySortOrder;

	public Integer getQuestionId() {
		return myQuestionId;
	}

	public void setQuestionId(Integer aQuestionId) {
		myQuestionId = aQuestionId;
	}

	public Integer getAnswerId() {
		return myAnswerId;
	}

	public void setAnswerId(Integer aAnswerId) {
		myAnswerId = aAnswerId;
	}

	public int getSortOrder() {
		return mySortOrder;
	}

	public void setSortOrder(int aSortOrder) {
		mySortOrder = aSortOrder;
	}
}
