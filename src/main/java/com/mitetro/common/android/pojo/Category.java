/*
 * Represents a category that Gson fills from practice_* JSON keys and that DbColumnName values map
 * to datastore columns. It holds child SubCategory and Question lists, which DbTableGroup
 * annotations tie to the SUB_CATEGORIES and QUESTIONS tables. It writes itself to a Parcel field
 * by field, nested lists included, and the Parcel constructor reads the same order back. Identity
 * depends on the id alone: equals and hashCode ignore every other field, so categories with equal
 * ids count as one in sets and maps.
 */
package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.utils.ParsingUtils;
import com.stonecraft.datastore.DbColumnName;
import com.stonecraft.datastore.DbTableGroup;

import java.util.List;
import java.util.Objects;

public class Category extends BaseCategory implements Parcelable {

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
    @SerializedName("practice_id")
    @DbColumnName(value = "ID")
    private Integer myId;
    @SerializedName("practice_seo_key")
    @DbColumnName(value = "KEY")
    private String myKey;
    @SerializedName("practice_seo_name")
    @DbColumnName(value = "NAME")
    private String myName;
    /**
     * This value can be null in storage, and getDisplaySort maps null to 0.
     */
    @DbColumnName("DISPLAY_CATEGORY_SORT")
    private Integer myDisplaySort;
    @DbColumnName("HIGHLIGHT_COLOR")
    private String myHighlistColor;
    @DbColumnName("RESOURCE_NAME")
    private String myResourceName;
    @SerializedName("subcategories")
    @DbTableGroup(groupBy = "PARENT_ID", table = "SUB_CATEGORIES")
    private List<SubCategory> mySubCategories;
    /**
     * The groupBy column names another table, CATEGORY_QUESTIONS, rather than a column of
     * QUESTIONS itself.
     */
    @DbTableGroup(groupBy = "CATEGORY_QUESTIONS.CAT_ID", table = "QUESTIONS")
    private List<Question> myQuestions;

    public Category() {
    }

    /**
     * Leaves the display sort, highlight color, resource name and both lists null.
     */
    public Category(int id, String name, String key) {
        this.myId = id;
        this.myName = name;
        this.myKey = key;
    }

    protected Category(Parcel in) {
        myId = ParsingUtils.readInt(in);
        myKey = in.readString();
        myName = in.readString();
        myDisplaySort = ParsingUtils.readInt(in);
        myHighlistColor = in.readString();
        myResourceName = in.readString();
        mySubCategories = in.createTypedArrayList(SubCategory.CREATOR);
        // The nested lists are rebuilt with each child's CREATOR. They must follow the scalar
        // fields, in the order writeToParcel used.
        myQuestions = in.createTypedArrayList(Question.CREATOR);
    }

    /**
     * Overrides the int getId of BaseCategory. Unboxing myId here means a null id throws
     * NullPointerException.
     */
    @Override
    public int getId() {
        return myId;
    }

    public void setId(final int id) {
        this.myId = id;
    }

    public String getKey() {
        return myKey;
    }

    public void setKey(final String key) {
        this.myKey = key;
    }

    public String getName() {
        return myName;
    }

    public void setName(final String name) {
        this.myName = name;
    }

    public void setSubCategories(final List<SubCategory> subCategories) {
        this.mySubCategories = subCategories;
    }

    public String getHighlightColor() {
        return myHighlistColor;
    }

    public void setHighlightColor(String highlightColor) {
        this.myHighlistColor = highlightColor;
    }

    public List<SubCategory> getSubCategories() {
        return mySubCategories;
    }

    /**
     * Gets the sorting order
     */
    public int getDisplaySort() {
        // Null means no sort order was given, and it sorts as 0. For example, a category with a
        // null sort lands alongside one whose sort is set to 0.
        return myDisplaySort == null ? 0 : myDisplaySort;
    }

    /**
     * Sets the sorting order
     */
    public void setDisplaySort(int sort) {
        this.myDisplaySort = sort;
    }

    /**
     * The Integer overload can also store null, which later makes getId throw. setId(int) always
     * stores a value.
     */
    public void setId(Integer id) {
        this.myId = id;
    }

    /**
     * Accepts null, which getDisplaySort then reports as 0.
     */
    public void setDisplaySort(Integer sort) {
        this.myDisplaySort = sort;
    }

    public List<Question> getQuestions() {
        return myQuestions;
    }

    public void setQuestions(List<Question> myQuestions) {
        this.myQuestions = myQuestions;
    }

    public String getResourceName() {
        return myResourceName;
    }

    public void setResourceName(String resourceName) {
        this.myResourceName = resourceName;
    }

    @Override
    public String toString() {
        // Gives a short form of id and name. For example, id 5 named Garden prints 5 Garden.
        return myId + " " + myName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, key, name, display sort, highlight color, resource name,
        // subcategories, then questions. The Parcel constructor depends on this order.
        ParsingUtils.writeInt(dest, myId);
        dest.writeString(myKey);
        dest.writeString(myName);
        ParsingUtils.writeInt(dest, myDisplaySort);
        dest.writeString(myHighlistColor);
        dest.writeString(myResourceName);
        dest.writeTypedList(mySubCategories);
        dest.writeTypedList(myQuestions);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Compares getClass rather than using instanceof, so an instance of a subclass never
        // equals a plain Category.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Category that = (Category) o;

        // Objects.equals treats two null ids as equal, so two categories without ids compare
        // equal.
        return Objects.equals(myId, that.myId);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which keeps it consistent with equals.
        return Objects.hash(myId);
    }
}
