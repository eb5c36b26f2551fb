/*
 * Gson model of a question category, binding category_id, category_name and questions to its id,
 * its display name and a list of Question objects.
 */
package com.mitetro.consumer.android.pojo;

import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.pojo.Question;

import java.util.List;

public class QuestionCategory {

	@SerializedName("category_id")
	private Integer myCategoryId;

	@SerializedName("category_name")
	private String myName;

	@SerializedName("questions")
	private List<Question> myQuestions;

	public Integer getCategoryId() {
		return myCategoryId;
	}

	public void setCategoryId(Integer myCategoryId) {
		this.myCategoryId = myCategoryId;
	}

	public String getName() {
		return myName;
	}

	public void setName(String myName) {
		this.myName = myName;
	}

	public List<Question> getQuestions() {
		return myQuestions;
	}

	public void setQuestions(List<Question> myQuestions) {
		this.myQuestions = myQuestions;
	}

	/**
	 * Leaves out the questions list, so the output stays short however many questions the category
	 * holds.
	 */
	@Override
	public String toString() {
		return "QuestionCategory{" +
				"myCategoryId=" + myCategoryId +
				", myName='" + myName + '\'' +
				'}';
	}
}
