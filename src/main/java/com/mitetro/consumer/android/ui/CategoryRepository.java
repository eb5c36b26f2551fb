/*
 * Builds category lookups against the datastore: the load methods assemble a Query and pass it to
 * the subclass's loadFromDb, while getCategory and getSubCategory run their own query when
 * subscribed and emit the first match. String names are quoted through escapeSql before entering
 * SQL. The LiveData handed in at construction is exposed unchanged for subclasses and callers, and
 * the last name passed to a name-based load is kept for getCategoryName.
 */
package com.mitetro.consumer.android.ui;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.mitetro.common.android.exceptions.ObjectNotFoundException;
import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.pojo.SubCategory;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.interaction.Query;
import com.stonecraft.datastore.interaction.RawSQLQuery;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public abstract class CategoryRepository<T> implements LifecycleObserver {

    /**
     * The single %1$s is filled into both halves, so one argument matches KEY in both tables;
     * sub-category rows supply SEO_NAME in the NAME column and category rows a null PARENT_ID,
     * letting the caller tell them apart.
     */
    private static final String QUERY_UNION_STRING = "Select * From (Select ID, NAME, KEY, null AS PARENT_ID from categories where KEY = '%1$s' COLLATE NOCASE union all Select ID, SEO_NAME, KEY, PARENT_ID from sub_categories where KEY = '%1$s' COLLATE NOCASE)";

    /**
     * Set only by the string-based loads; loadHeroCategories and loadCategory(int) leave the
     * previous value in place.
     */
    private String myCategoryName;
    private MutableLiveData<T[]> myCategoriesLiveData;
    private Datastore myDatastore;

    public CategoryRepository(Datastore datastore, MutableLiveData<T[]> categoriesLiveData) {
        myDatastore = datastore;
        myCategoriesLiveData = categoriesLiveData;
    }

    public MutableLiveData<T[]> getCategoriesLiveData() {
        return myCategoriesLiveData;
    }

    public String getCategoryName() {
        return myCategoryName;
    }

    public Datastore getDatastore() {
        return myDatastore;
    }

    /**
     * Every load method ends here; the subclass decides how the query runs and where its rows go.
     */
    public abstract void loadFromDb(Query query);

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
        // For example Mike's becomes Mike''s; a null name stays null and, once concatenated,
        // becomes the text null in the clause.
        return value == null ? null : value.replace("'", "''");
    }

    public void loadHeroCategories() {
        Query query = new Query("CATEGORIES");
        // Only categories with a sort position count as heroes, and they are listed in that order.
        query.whereClause("DISPLAY_CATEGORY_SORT is not null");
        query.orderBy("DISPLAY_CATEGORY_SORT asc");
        loadFromDb(query);
    }

    public void loadCategory(String categoryName) {
        myCategoryName = categoryName;
        Query query = new Query("CATEGORIES");
        query.whereClause("NAME = '" + escapeSql(categoryName) + "' COLLATE NOCASE");
        loadFromDb(query);
    }

    public void loadCategory(int id) {
        Query query = new Query("CATEGORIES");
        query.whereClause("ID = " + id);
        loadFromDb(query);
    }

    public void loadCategoryUnionSubCategory(String categoryName) {
        myCategoryName = categoryName;
        String rawQueryString = String.format(QUERY_UNION_STRING, escapeSql(categoryName));
        Query rawQuery = new RawSQLQuery("CATEGORIES", rawQueryString);
        loadFromDb(rawQuery);
    }

    public Single<Category> getCategory(final String categoryName) {
        return Single.create(new SingleOnSubscribe<Category>() {
                @Override
                public void subscribe(SingleEmitter<Category> e) throws Exception {
                    Query query = new Query("CATEGORIES");
                    query.whereClause("NAME = '" + escapeSql(categoryName) + "' COLLATE NOCASE");
                    Category[] sCategories = myDatastore.executeQuery(query, Category.class);

                    if (sCategories.length > 0) {
                        e.onSuccess(sCategories[0]);
                    } else {
                        e.onError(new ObjectNotFoundException("A category could not be found with the name " + categoryName));
                    }
                }});
    }

    public Single<SubCategory> getSubCategory(final String subCategoryName) {
        return Single.create(new SingleOnSubscribe<SubCategory>() {
            @Override
            public void subscribe(SingleEmitter<SubCategory> e) throws Exception {
                Query query = new Query("SUB_CATEGORIES");
                query.whereClause("NAME = '" + escapeSql(subCategoryName) + "' COLLATE NOCASE");
                SubCategory[] sCategories = myDatastore.executeQuery(query, SubCategory.class);

                if (sCategories.length > 0) {
                    e.onSuccess(sCategories[0]);
                } else {
                    e.onError(new ObjectNotFoundException("A sub-category could not be found with the name " + subCategoryName));
                }
            }});
    }
}
