/*
 * Wraps category lookups against the datastore in RxJava Observables that run their query only
 * when subscribed. Each public method picks a CategorySelector and hands its stored Query to the
 * Datastore. List lookups emit the whole result array. Single lookups emit the first row, or an
 * IllegalArgumentException when nothing matches. A DatabaseException reaches the subscriber
 * through onError, and none of these observables call onComplete, so a subscriber gets one onNext
 * or one onError and no completion signal.
 */
package com.mitetro.consumer.android.ui.repository;

import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.pojo.CategoryUnionSubCategory;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.consumer.android.ui.repository.selector.CategorySelector;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Query;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class CategoryRepository
{
    /**
     * Datastore that every query runs against, set once by the constructor.
     */
    private Datastore myDatastore;

    public CategoryRepository(final Datastore myDatastore)
    {
        this.myDatastore = myDatastore;
    }

    /**
     * Emits, as one array, the categories whose DISPLAY_CATEGORY_SORT is not null, in ascending
     * sort order.
     */
    public Observable<Category[]> getHeroCategoriesObservable()
    {
        return getObservable(CategorySelector.HERO_CATEGORY);
    }

    /**
     * The name is matched against the KEY column ignoring case, and only the first match is
     * emitted.
     */
    public Observable<Category> getCategoryObservable(String name)
    {
        return getSingleCategoryObservable(CategorySelector.CATEGORY_BY_NAME, name);
    }

    /**
     * The id is turned into text for the selector's single placeholder, so 42 is bound as "42".
     */
    public Observable<Category> getCategoryObservable(final int id)
    {
        return getSingleCategoryObservable(CategorySelector.CATEGORY_BY_ID, String.valueOf(id));
    }

    public Observable<CategoryUnionSubCategory[]> getCategoryUnionSubCategoryObservable(final String slug)
    {
        return Observable.create(new ObservableOnSubscribe<CategoryUnionSubCategory[]>()
                                 {
                                     @Override
                                     public void subscribe(final ObservableEmitter<CategoryUnionSubCategory[]> observableEmitter) throws Exception
                                     {
                                         try
                                         {
                                             // The union SQL has two '?' placeholders, one in the
                                             // categories half and one in the sub_categories half,
                                             // so the same slug is added twice, in order.
                                             Query query = CategorySelector.CATEGORY_UNION_SUBCATEGORY.getQuery();
                                             query.addArgument(slug);
                                             query.addArgument(slug);
                                             // Rows from both tables arrive in one array; rows
                                             // from sub_categories carry a PARENT_ID, while rows
                                             // from categories have it null.
                                             CategoryUnionSubCategory[] categories = myDatastore.executeQuery(query, CategoryUnionSubCategory.class);
                                             observableEmitter.onNext(categories);
                                         }
                                         catch (DatabaseException e)
                                         {
                                             observableEmitter.onError(e);
                                             ErrorReportingMgr.logNonFatalError("Could not retrieve categories union subcategory from database: [" + observableEmitter + "]", e);
                                         }
                                     }
                                 }

        );
    }

    /**
     * Shared builder for selectors without placeholders; on failure it only signals onError and
     * does not log.
     */
    private Observable<Category[]> getObservable(final CategorySelector category)
    {
        return Observable.create(new ObservableOnSubscribe<Category[]>()
        {
            @Override
            public void subscribe(final ObservableEmitter<Category[]> observableEmitter) throws Exception
            {
                try
                {
                    observableEmitter.onNext(myDatastore.executeQuery(category.getQuery(), Category.class));
                }
                catch (DatabaseException e)
                {
                    observableEmitter.onError(e);
                }
            }
        });
    }

    /**
     * Shared builder for selectors with one placeholder, which is filled with parameter; a failed
     * query is logged as non-fatal before onError.
     */
    private Observable<Category> getSingleCategoryObservable(final CategorySelector category, final String parameter)
    {
        return Observable.create(new ObservableOnSubscribe<Category>()
        {
            @Override
            public void subscribe(final ObservableEmitter<Category> observableEmitter) throws Exception
            {
                try
                {
                    // addArgument is called on the Query object held by the enum constant itself,
                    // not on a new Query made for this subscription.
                    Category[] categories = myDatastore.executeQuery(category.getQuery()
                                                                             .addArgument(parameter), Category.class);
                    // Both selectors used here are limited to one row; an empty result turns into
                    // an IllegalArgumentException naming the selector and parameter, for example
                    // CATEGORY_BY_ID with "42".
                    if (categories.length > 0)
                    {
                        observableEmitter.onNext(categories[0]);
                    }
                    else
                    {
                        observableEmitter.onError(new IllegalArgumentException("Could not find a category with the selector " + category + " and the parameter " + parameter));
                    }
                }
                catch (DatabaseException e)
                {
                    ErrorReportingMgr.logNonFatalError("Could not retrieve categories from database: " + category.name(), e);
                    observableEmitter.onError(e);
                }
            }
        });
    }
}
