/*
 * Datastore row object that maps the QUESTION_ID, ANSWER_ID and SORT_ORDER columns to fields with
 * plain getters and setters.
 */
package com.mitetro.consumer.android.pojo;

import com.stonecraft.datastore.DbColumnName;

public class QuestionAnswerRelationship {

	@DbColumnName("QUESTION_ID")
	private Integer myQuestionId;

	@DbColumnName("ANSWER_ID")
	private Integer myAnswerId;

	/**
	 * A primitive int, so it reads 0 when unset, while the two ids are Integer and can be null.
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
