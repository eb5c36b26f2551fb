/*
 * Loads main categories synchronously: it runs the query on the calling thread and publishes the
 * resulting array to the repository's shared LiveData.
 */
package com.mitetro.consumer.android.ui.buildquote;

import androidx.lifecycle.MutableLiveData;

import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.consumer.android.ui.CategoryRepository;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Query;

public class MainCategoryRepository extends CategoryRepository<Category> {
	public MainCategoryRepository(final Datastore datastore, final MutableLiveData<Category[]> liveData) {
		super(datastore, liveData);
	}

	@Override
    public void loadFromDb(final Query query)
    {
        try {
	        // Blocks the calling thread until the query returns its result.
	        Category[] categories = getDatastore().executeQuery(query, Category.class);
            // LiveData.setValue must run on the main thread, so this method must be called from
            // there.
            getCategoriesLiveData().setValue(categories);
        } catch (DatabaseException e) {
            // On failure the LiveData keeps its previous value, and the error is logged with the
            // category name.
            ErrorReportingMgr.logNonFatalError("Could not retrieve categories from database: " + getCategoryName(), e);
		}
    }
}
