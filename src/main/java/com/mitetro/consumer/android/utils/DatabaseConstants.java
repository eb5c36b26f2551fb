package com.mitetro.consumer.android.utils;

import com.mitetro.common.android.utils.DbCommonConstants;

/***
 * 
 * Constants to use around database table creation, connection etc.
 * 
 */
public class DatabaseConstants extends DbCommonConstants {

	// Database filename
	public static final String DB_NAME = "HIPCONSUMER";

	// 1 table per Object
	// Only application specific table names have to be defined here. Common table names will inherit from DbCommonConstants.
	public static final String TABLE_CATEGORY_QUESTIONS = "CATEGORY_QUESTIONS"; //Questions for categories
	/**
	 * These values are the names used in the database, so changing one changes which table or
	 * column the code addresses.
	 */
	public static final String TABLE_QUESTIONS = "QUESTIONS"; //Question text

	public static final String TABLE_ANSWERS = "ANSWERS"; //Answers for questions
	/**
	 * Related questions link question to question. QUESTION_ANSWERS links a question to a parent
	 * question and answer pair.
	 */
	public static final String TABLE_RELATED_QUESTIONS = "RELATED_QUESTIONS"; //Questions that relate are related to another question
	public static final String TABLE_QUESTION_ANSWERS = "QUESTION_ANSWERS"; //Questions that relate to a specific (parent question / answer)
	public static final String TABLE_JOBS = "JOBS";

	public static final String TABLE_JOB_ACTIVITY = "JOB_ACTIVITY";

	public static final String TABLE_SUBURBS = "SUBURBS";

	// Common columns
	public static final String COLUMN_ID = "ID";
	public static final String COLUMN_KEY = "KEY";
	public static final String COLUMN_TITLE = "TITLE";
	public static final String COLUMN_NAME = "NAME";
	public static final String COLUMN_TYPE = "TYPE";
	public static final String COLUMN_PARENT_ID = "PARENT_ID";
	public static final String COLUMN_SORT_ORDER = "SORT_ORDER";
	public static final String COLUMN_SELECTED = "SELECTED";
	public static final String COLUMN_QUESTION_ID = "QUESTION_ID";

	/**
	 * The category key, distinct from the row's own ID column.
	 */
	public static final String COLUMN_CAT_ID = "CAT_ID";
	public static final String COLUMN_RESOURCE_NAME = "RESOURCE_NAME"; // For the category icon
	public static final String COLUMN_ANSWER_ID = "ANSWER_ID";
	public static final String COLUMN_SUBURB = "SUBURB";
	public static final String COLUMN_POSTCODE = "POSTCODE";

	public static final String COLUMN_DISPLAY_CATEGORY_SORT = "DISPLAY_CATEGORY_SORT";

	public static final String COLUMN_CURRENT_STATUS = "CURRENT_STATUS";
	public static final String COLUMN_POSTED_DATE = "POSTED_DATE"; // The date the job was created.
	public static final String COLUMN_DATE_LAST_USED = "DATE_LAST_USED"; // The date of last job activity for jobs
	/**
	 * The stored column name is HAS_ALL_JOB_DETAILS, not the constant's name. Always use the
	 * constant in queries.
	 */
	public static final String COLUMN_HAS_ALL_DETAILS = "HAS_ALL_JOB_DETAILS"; // Whether or not the job has all the details
	/**
	 * The stored column name is IS_FIXED_PRICE_MODEL_PILOT.
	 */
	public static final String COLUMN_FIXED_PRICE_MODEL = "IS_FIXED_PRICE_MODEL_PILOT"; // Whether or not this question has a
																						// fixed price model

}
