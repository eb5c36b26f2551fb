/*
 * Loads combined category and subcategory rows asynchronously through the Datastore's callback
 * form of executeQuery. A result replaces the shared LiveData's value, and a failure is only
 * logged.
 */
package com.mitetro.consumer.android.ui.buildquote;

import androidx.lifecycle.MutableLiveData;

import com.mitetro.common.android.pojo.CategoryUnionSubCategory;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.consumer.android.ui.CategoryRepository;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.OnQueryComplete;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Query;

public class MainUnionSubCategoryRepository extends CategoryRepository<CategoryUnionSubCategory> {
	public MainUnionSubCategoryRepository(Datastore datastore, MutableLiveData<CategoryUnionSubCategory[]> liveData) {
		super(datastore, liveData);
	}

	@Override
	public void loadFromDb(Query query) {
		// Runs the query with request id 0. Both callbacks ignore the id, so it does not route the
		// result.
		this.getDatastore().executeQuery(0, query, new OnQueryComplete<CategoryUnionSubCategory>() {
			@Override
			public void onQueryFailed(int id, DatabaseException e) {
				// A failure leaves the LiveData unchanged; only the category name and the
				// exception are reported.
				ErrorReportingMgr.logNonFatalError("Could not retrieve categories from database: " + MainUnionSubCategoryRepository.this.getCategoryName(), e);
			}

			@Override
			public void onQueryComplete(int id, CategoryUnionSubCategory[] categories) {
				// Because setValue is used, this relies on the callback arriving on the main
				// thread, as LiveData requires.
				MainUnionSubCategoryRepository.this.getCategoriesLiveData().setValue(categories);
			}
		});
	}
}
