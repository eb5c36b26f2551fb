/*
 * Shows job categories in a single-column list and filters them as the user types, reading from
 * the local database through loaders. With no filter, loader 0 lists categories by name; with a
 * filter, loader 1 fetches names starting with it and, once it finishes, loader 2 fetches names
 * containing it elsewhere and appends them. setSearchFilter switches between these modes, and
 * onCreateLoader reads the filter from a field rather than the bundle, so the field must be set
 * before a loader is restarted. Taps go to the host context, which must implement OnCallback, and
 * are logged as tracking events.
 */
package com.mitetro.consumer.android.ui.buildquote.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.pojo.CategoryUnionSubCategory;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.common.android.ui.OnBackPressedListener;
import com.mitetro.common.android.widgets.RecyclerViewAdapter;
import com.mitetro.common.android.widgets.SimpleDividerItemDecoration;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;
import com.mitetro.consumer.android.track.EventLabel;
import com.mitetro.consumer.android.ui.buildquote.search.adapter.CategorySearchAdapter;
import com.mitetro.consumer.android.ui.buildquote.search.viewholder.CategoryViewHolder;
import com.stonecraft.datastore.DbDataLoader;
import com.stonecraft.datastore.interaction.Query;
import com.stonecraft.datastore.interaction.RawSQLQuery;

public class CategorySearchFragment extends HipFragment implements LoaderManager.LoaderCallbacks<CategoryUnionSubCategory[]>, OnBackPressedListener {
    private static final String ARGS_SEARCH_FILTER = "ARGS_SEARCH_FILTER";
    private static final int LOADER_ID_GET_CATEGORIES = 0;
    private static final int LOADER_ID_SEARCH_PRIORITY_1 = 1;
    private static final int LOADER_ID_SEARCH_PRIORITY_2 = 2;

    /**
     * Prefix match: %1$s is the escaped filter and %% a literal percent, so filter pa yields NAME
     * like ('pa%'). Subcategories enter the union unfiltered, their SEO_NAME filling the NAME
     * column, and the outer WHERE filters both sets.
     */
    private static final String QUERY_PRIORITY_1 = "Select * From (Select ID, NAME, KEY, null AS PARENT_ID from categories where NAME like ('%1$s%%') union all Select ID, SEO_NAME, KEY, PARENT_ID from sub_categories) where NAME like ('%1$s%%') ORDER BY NAME";
    /**
     * Substring but not prefix match, e.g. filter pa gives like ('%pa%') AND NOT like ('pa%'), so
     * rows already shown by the priority-1 query are not appended a second time.
     */
    private static final String QUERY_PRIORITY_2 = "Select * From (Select ID, NAME, KEY, null AS PARENT_ID from categories where NAME like ('%%%1$s%%') AND NAME NOT like ('%1$s%%') union all Select ID, SEO_NAME, KEY, PARENT_ID from sub_categories) where NAME like ('%%%1$s%%') AND NAME NOT like ('%1$s%%')  ORDER BY NAME";

    private OnCallback myListener;

    private RecyclerView myRecyclerView;
    private GridLayoutManager myLayoutManager;
    private CategorySearchAdapter myAdapter;
    private String mySearchFilter;

    public CategorySearchFragment() {
        // Required empty constructor
    }

    public static CategorySearchFragment newInstance() {
        return new CategorySearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_category_search, container, false);
        // The cast requires the root of fragment_category_search to be a RecyclerView.
        myRecyclerView = (RecyclerView) view;

        myRecyclerView.setHasFixedSize(true);
        // A span count of 1 gives a plain vertical list.
        myLayoutManager = new GridLayoutManager(this.getContext(),1);
        myRecyclerView.setLayoutManager(myLayoutManager);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        myRecyclerView.setItemAnimator(itemAnimator);

        RecyclerView.ItemDecoration itemDecoration = new SimpleDividerItemDecoration(container.getContext());
        myRecyclerView.addItemDecoration(itemDecoration);

        myAdapter = new CategorySearchAdapter();
        myRecyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<RecyclerViewAdapter.ViewHolder>(){
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, RecyclerViewAdapter.ViewHolder holder) {
                // Only category rows carry a CategoryUnionSubCategory; any other holder type is
                // ignored.
                if(holder instanceof CategoryViewHolder) {
                    CategoryUnionSubCategory category = ((CategoryViewHolder)holder).getCategory();

                    // The search queries set PARENT_ID to null for rows from the categories table,
                    // so those report only their id, while subcategory rows also pass their key.
                    if(category.getParentId() == null){
                        myListener.onCategorySelect(category.getId());
                    } else {
                        myListener.onSubCategorySelect(category.getId(), category.getKey());
                    }

                    // Popular rows log the name formatted into the popular-job label; other rows
                    // log the plain name as a search-category press.
                    if(category.isPopular()) {
                        String label = String.format(EventLabel.GET_QUOTES_SEARCH_PRESS_POPULAR_JOB.toString(), category.getName());
                        trackItem(ConsumerEventCategory.GET_QUOTES, ConsumerEventAction.SELECT_CATEGORY, label, getScreenContexts());
                    } else {
                        trackPressLabel(ConsumerEventCategory.GET_QUOTES, ConsumerEventAction.SEARCH_CATEGORY, category.getName(), getScreenContexts());
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here makes a host that cannot receive selections crash on attach rather than on
        // the first tap.
        if (context instanceof OnCallback) {
            myListener = (OnCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the detached host.
        myListener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts with the full list; initLoader reuses an existing loader with this id, e.g. after
        // rotation, instead of querying again.
        getLoaderManager().initLoader(LOADER_ID_GET_CATEGORIES, null, this);

    }

    @Override
    public boolean onBackPressed() {
        // Logs the back press under the same platform context that getScreenContexts reports.
        trackPressButton(ConsumerEventCategory.GET_QUOTES, ConsumerEventAction.SEARCH_CATEGORY, "Back", new PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString()));
        return false;
    }

    /**
     * restartLoader drops any load already running for that id, and the loads of the other lists
     * are destroyed. Priority 2 is started only once priority 1 finishes.
     */
    public void setSearchFilter(String searchFilter){
        mySearchFilter = searchFilter;
        // Dropped in both branches: a priority-2 load still running for the old filter would
        // otherwise append its rows to the new list when it finishes.
        getLoaderManager().destroyLoader(LOADER_ID_SEARCH_PRIORITY_2);
        if(TextUtils.isEmpty(mySearchFilter)){
            getLoaderManager().destroyLoader(LOADER_ID_SEARCH_PRIORITY_1);
            getLoaderManager().restartLoader(LOADER_ID_GET_CATEGORIES, null, this);
        }else{
            getLoaderManager().destroyLoader(LOADER_ID_GET_CATEGORIES);
            getLoaderManager().restartLoader(LOADER_ID_SEARCH_PRIORITY_1, null, this);
        }
    }

    public interface OnCallback {
        void onCategorySelect(int mainCategoryId);
        void onSubCategorySelect(int categoryId, String key);
    }

    @Override
    public Loader<CategoryUnionSubCategory[]> onCreateLoader(int id, Bundle bundle) {
        Query myQuery = null;
        if(!TextUtils.isEmpty(mySearchFilter)) {
            // Single quotes are doubled so the filter stays inside the quoted LIKE literals, e.g.
            // o'b becomes o''b.
            String filter = mySearchFilter.replace("'", "''");

            // Any id other than priority 1 gets the priority-2 query.
            String query = LOADER_ID_SEARCH_PRIORITY_1 == id ? String.format(QUERY_PRIORITY_1, filter) : String.format(QUERY_PRIORITY_2, filter);
            myQuery = new RawSQLQuery("CATEGORIES", query);
        }else{
            // Without a filter a plain query on CATEGORIES ordered by NAME is used instead of raw
            // SQL.
            myQuery = new Query("CATEGORIES");
            myQuery.orderBy("NAME");
        }

        DbDataLoader loader = new DbDataLoader(getActivity() , "HIPCONSUMER" , myQuery , CategoryUnionSubCategory.class );
        loader.ignoreUpdates();
        return loader;
    }

    @Override
    public void onLoadFinished(final Loader<CategoryUnionSubCategory[]> loader, final CategoryUnionSubCategory[] categories) {
        // Full-list and priority-1 results replace the adapter contents, while priority-2 results
        // are appended, so prefix matches always come first.
        switch(loader.getId()){
            case LOADER_ID_GET_CATEGORIES:
                myAdapter.updateCategories(categories);
                break;
            case LOADER_ID_SEARCH_PRIORITY_1:
                myAdapter.updateCategories(categories);
                // Chained here so the second stage starts only after the first, guaranteeing the
                // replace happens before the append.
                getLoaderManager().restartLoader(LOADER_ID_SEARCH_PRIORITY_2, null, this);
                break;
            case LOADER_ID_SEARCH_PRIORITY_2:
                myAdapter.addCategories(categories);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<CategoryUnionSubCategory[]> loader) {

    }

    @Override
    public String getScreenViewName() {
        return EventScreenNames.JOB_CATEGORY.toString();
    }

    @Override
    public EventContext[] getScreenContexts(){
        // A new array is built on each call, tagging events with the get-quotes platform feature.
        return new EventContext[]{
                new PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString())
        };
    }
}
