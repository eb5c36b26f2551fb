/*
 * Assigns display order, highlight colour and icon resource name to eight named rows of the
 * CATEGORIES table. It first counts rows that already have a resource name. It then builds one
 * transaction and runs it on the calling thread when none exist, the count fails, or the last
 * launch version code is 85 or lower. The transaction clears the display sort of every current row
 * with a resource name, then updates each named category.
 */
package com.mitetro.consumer.android.services.loaders;

import android.content.Context;
import android.util.Log;

import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.services.appLoading.AppLoader;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.mitetro.consumer.android.R;
import com.stonecraft.datastore.AggregateQuery;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.DatastoreTransaction;
import com.stonecraft.datastore.RowCountQuery;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Update;

import java.util.HashMap;
import java.util.Map;

/**
 * Persists the hero categories if they are missing or the app was upgraded from an old version.
 */
public class HeroCategoryLoader extends AppLoader {

    public HeroCategoryLoader(int loaderId) {
        super(loaderId);
    }

    @Override
    protected void load(Context context) {
        // Both the query and the error branch overwrite this starting value before the check below
        // reads it.
        boolean isHeroCategoriesPersisted = true;

        try {
            AggregateQuery query = new RowCountQuery("CATEGORIES");
            query.whereClause("RESOURCE_NAME IS NOT NULL");
            // The row count comes back as an Object and is cast to long. Any row with a non-null
            // RESOURCE_NAME counts as persisted.
            isHeroCategoriesPersisted = (long)Datastore.getDataStore("HIPCONSUMER").executeAggregateQuery(query) > 0;
        } catch (DatabaseException e) {
            Log.e(HeroCategoryLoader.class.getSimpleName(), "Failed to check the count of hero categories. Hero categories will be reset.");
            isHeroCategoriesPersisted = false;
        }

        // Example: a last launch version code of 85 reruns the updates even when such rows exist.
        // At 86 they run only when the count was 0 or the query failed.
        if (SharedPrefereneceMgr.getLastLaunchVersionCode(context) <= 85 || !isHeroCategoriesPersisted) {

            DatastoreTransaction transaction = new DatastoreTransaction();

            // HashMap accepts a null value, so this map sets DISPLAY_CATEGORY_SORT to NULL.
            Map<String, Object> nullColumnSortValue = new HashMap<>();
            nullColumnSortValue.put("DISPLAY_CATEGORY_SORT", null);


            Update nullDisplayValues = new Update<>("CATEGORIES", nullColumnSortValue);
            nullDisplayValues.whereClause("RESOURCE_NAME IS NOT NULL");
            // This is added first so the clearing comes before the per-category updates below. A
            // row with a resource name that none of the eight names match keeps the cleared sort.
            transaction.addStatement(nullDisplayValues);

            Category eletricians = new Category();
            // Sort values run 0 to 7 in the order the categories are added below.
            eletricians.setDisplaySort(0);
            eletricians.setHighlightColor("#FFD846");
            // getResourceName returns the fully qualified name of the drawable, combining package,
            // type and entry.
            eletricians.setResourceName(context.getResources().getResourceName(R.drawable.ic_electricians_22dp));
            Update updateElectricians = new Update<>("CATEGORIES", eletricians);
            // Rows are matched by exact NAME text. If no row has that name, the update changes
            // nothing and that category gets none of these values.
            updateElectricians.whereClause("NAME = 'Electricians'");
            transaction.addStatement(updateElectricians);


            Category plumbers = new Category();
            plumbers.setDisplaySort(1);
            plumbers.setHighlightColor("#7CA5EF");
            plumbers.setResourceName(context.getResources().getResourceName(R.drawable.ic_plumbers_22dp));
            Update updatePlumbers = new Update<>("CATEGORIES", plumbers);
            updatePlumbers.whereClause("NAME = 'Plumbers'");
            transaction.addStatement(updatePlumbers);


            Category handyMan = new Category();
            handyMan.setDisplaySort(2);
            handyMan.setHighlightColor("#747476");
            handyMan.setResourceName(context.getResources().getResourceName(R.drawable.ic_handyman_22dp));
            Update updateHandyman = new Update<>("CATEGORIES", handyMan);
            updateHandyman.whereClause("NAME = 'Handyman'");
            transaction.addStatement(updateHandyman);


            Category builders = new Category();
            builders.setDisplaySort(3);
            builders.setHighlightColor("#FF8E33");
            builders.setResourceName(context.getResources().getResourceName(R.drawable.ic_builders_22dp));
            Update updateBuilders = new Update<>("CATEGORIES", builders);
            updateBuilders.whereClause("NAME = 'Builders'");
            transaction.addStatement(updateBuilders);


            Category houseCleaning = new Category();
            houseCleaning.setDisplaySort(4);
            houseCleaning.setHighlightColor("#5CCFE0");
            houseCleaning.setResourceName(context.getResources().getResourceName(R.drawable.ic_housecleaning_22dp));
            Update updateHouseCleaning = new Update<>("CATEGORIES", houseCleaning);
            updateHouseCleaning.whereClause("NAME = 'House Cleaning'");
            transaction.addStatement(updateHouseCleaning);


            Category pestControl = new Category();
            pestControl.setDisplaySort(5);
            pestControl.setHighlightColor("#CCCCCC");
            pestControl.setResourceName(context.getResources().getResourceName(R.drawable.ic_pestcontrol_22dp));
            Update updatePestControl = new Update<>("CATEGORIES", pestControl);
            updatePestControl.whereClause("NAME = 'Pest Control'");
            transaction.addStatement(updatePestControl);


            Category painters = new Category();
            painters.setDisplaySort(6);
            painters.setHighlightColor("#98CD64");
            painters.setResourceName(context.getResources().getResourceName(R.drawable.ic_painters_22dp));
            Update updatePainters = new Update<>("CATEGORIES", painters);
            updatePainters.whereClause("NAME = 'Painters'");
            transaction.addStatement(updatePainters);


            Category locksmiths = new Category();
            locksmiths.setDisplaySort(7);
            locksmiths.setHighlightColor("#F45457");
            locksmiths.setResourceName(context.getResources().getResourceName(R.drawable.ic_locksmiths_22dp));
            Update updateLocksmiths = new Update<>("CATEGORIES", locksmiths);
            updateLocksmiths.whereClause("NAME = 'Locksmiths'");
            transaction.addStatement(updateLocksmiths);


            try {
                // Runs synchronously on the loader's thread. On failure only a log entry is
                // written and nothing is retried in this call.
                transaction.executeOnCurrentThread(Datastore.getDataStore("HIPCONSUMER"));
            } catch (DatabaseException e) {
                Log.e(HeroCategoryLoader.class.getSimpleName(), "Failed to update the main display categories in the database [" + e + "]");
            }
        }


    }
}
