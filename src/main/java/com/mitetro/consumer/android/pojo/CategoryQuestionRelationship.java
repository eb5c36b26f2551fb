/*
 * Row mapping that links a question id to a category id with a sort order, each field bound to a
 * database column through DbColumnName.
 */
package com.mitetro.consumer.android.pojo;

import com.stonecraft.datastore.DbColumnName;

public class CategoryQuestionRelationship {

    @DbColumnName("QUESTION_ID")
    private Integer myQuestionId;

    @DbColumnName("CAT_ID")
    private Integer myCategoryId;

    /**
     * Primitive int, so an unset sort order reads as 0, unlike the nullable Integer ids.
     */
    @DbColumnName("SORT_ORDER")
    private int mySortOrder;

    public Integer getCategoryId() {
        return myCategoryId;
    }

    public void setCategoryId(Integer aCategoryId) {
        myCategoryId = aCategoryId;
    }

    public Integer getQuestionId() {
        return myQuestionId;
    }

    public void setQuestionId(Integer aQuestionId) {
        myQuestionId = aQuestionId;
    }

    public int getSortOrder() {
        return mySortOrder;
    }

    public void setSortOrder(final int aSortOrder) {
        mySortOrder = aSortOrder;
    }

}
