/*
 * Lets the user pick a suburb. An empty text field shows recently used suburbs from the presenter,
 * while typed text restarts a loader that queries the local SUBURBS table. The loader splits typed
 * text into a postcode part and a name part, which become its where clause. Both paths fill the
 * same adapter, and the header text tells suggestions apart from recent locations. Choosing a row
 * notifies the host activity through Callback and has the presenter record the use and a tracking
 * event. While the view exists, the window is set to keep the keyboard visible, and its earlier
 * soft input mode is restored when the view is destroyed.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.pojo.Suburb;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.utils.ViewUtils;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.common.android.ui.OnBackPressedListener;
import com.mitetro.common.android.utils.StringUtils;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.injection.components.DaggerSearchSuburbsComponent;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;
import com.stonecraft.datastore.DbDataLoader;
import com.stonecraft.datastore.interaction.Query;

public class SearchSuburbFragment extends HipFragment implements LoaderManager.LoaderCallbacks<Suburb[]>, OnBackPressedListener, SuburbAdapter.onItemClickListener, SearchSuburbPresenter.Contract {

    /**
     * Bundle key that carries the typed text from startLoader to onCreateLoader.
     */
    private final static String ARG_QUERY_STRING = "ARG_QUERY_STRING";
    /**
     * Loader id shared by startLoader, handleTextChanged and the LoaderManager lookups.
     */
    public final static int ID = 10;

    @BindView(R.id.getSuburb_txbSuburb)
    EditText mySuburbEditText;

    @BindView(R.id.suburb_recyclerView)
    RecyclerView myRecyclerView;

    @BindView(R.id.view_recyclerview_header)
    TextView myRecyclerViewHeader;

    private Callback myListener;
    private SuburbAdapter myAdapter;
    private SearchSuburbPresenter myPresenter;
    private Unbinder myUnbinder;
    /**
     * Soft input mode the window had before this fragment changed it; null when nothing is saved.
     */
    private Integer myPreviousSoftInputMode;

    @OnTextChanged(R.id.getSuburb_txbSuburb)
    public void handleTextChanged(CharSequence text){
        // Clearing the field destroys any running search, so its results cannot replace the recent
        // list shown next.
        if (text.length() == 0) {
            Loader<Suburb[]> loader = getLoaderManager().getLoader(ID);
            if (loader != null) {
                getLoaderManager().destroyLoader(ID);
            }
            displayRecentLocations();
        } else {
            displaySuggestions(text);
        }
    }

    public static SearchSuburbFragment newInstance(){
        return new SearchSuburbFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory builds the view model from the dependency component; ViewModelProviders
        // keeps one instance per fragment scope, so the factory runs only when none exists yet.
        myPresenter = new SearchSuburbPresenter(this,ViewModelProviders.of(this, new ViewModelProvider.Factory(){
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                            return modelClass.cast(DaggerSearchSuburbsComponent.create().SearchSuburbsViewModel());
                    }
        }).get(SearchSuburbsViewModel.class));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_suburb, container, false);
        myUnbinder = ButterKnife.bind(this, view);

        recyclerViewSetUp();
        // At first creation the field is empty, so the recent list is requested up front without
        // waiting for a text change.
        if (StringUtils.isEmpty(mySuburbEditText.getText().toString())){
            displayRecentLocations();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Restores the mode saved in onActivityCreated and then clears it, so the next view
        // captures the window's mode afresh.
        ViewUtils.restoreSoftInputMode(requireActivity().getWindow(), myPreviousSoftInputMode);
        myPreviousSoftInputMode = null;
        super.onDestroyView();
        // Unbinding clears the bound view fields and detaches the field's listeners.
        if (myUnbinder != null) {
            myUnbinder.unbind();
            myUnbinder = null;
        }
    }

    private void recyclerViewSetUp(){
        myAdapter = new SuburbAdapter();
        myRecyclerView.setAdapter(myAdapter);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerItemDecoration itemDecor = new DividerItemDecoration(myRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        myRecyclerView.addItemDecoration(itemDecor);
        myAdapter.setOnItemClickListener(this);
    }

    private void displaySuggestions(CharSequence text){
        startLoader(text.toString());
    }

    private void displayRecentLocations(){
        myPresenter.getRecentLocations();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Callback; any other host fails at attach time rather
        // than at the first selection.
        if (context instanceof Callback) {
            myListener = (Callback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        myListener = null;
    }

    @SuppressWarnings("unused")
    @OnFocusChange(R.id.getSuburb_txbSuburb)
    void onSuburbFocusChange(boolean hasFocus){
        // Only gaining focus is tracked; losing focus records nothing.
        if(hasFocus){
            trackPressField(
                    ConsumerEventCategory.GET_QUOTES,
                    ConsumerEventAction.SELECT_LOCATION,
                    "Suburb Input",
                    new PlatformFeatureContext()
                            .addValue(1, EventPlatformContext.GET_QUOTES.toString())
            );
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //keep the soft keyboard visible
        if (myPreviousSoftInputMode == null) {
            myPreviousSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        showSoftKeyboard(mySuburbEditText);
    }

    @Override
    public boolean onBackPressed() {
        // Records a tracking event for the back tap and returns false, without touching the list
        // or the loader.
        trackPressButton(
                ConsumerEventCategory.GET_QUOTES,
                ConsumerEventAction.SELECT_LOCATION,
                "Back",
                new PlatformFeatureContext()
                        .addValue(1, EventPlatformContext.GET_QUOTES.toString())
        );
        return false;
    }

    @Nullable
    @Override
    public Loader<Suburb[]> onCreateLoader(int id, @Nullable Bundle args) {
        String searchCriteria = null;
        if ((args != null) && args.containsKey(ARG_QUERY_STRING)){
            // Hyphens are stripped before splitting, so a token such as "-30" is read as "30".
            searchCriteria = args.getString(ARG_QUERY_STRING).replace("-","").trim();
        }
        Query query = new Query("SUBURBS");
        // With no search text, no where clause is set and the query covers the whole table.
        if (!TextUtils.isEmpty(searchCriteria)) {
            String[] splitSearchCriteria = searchCriteria.split(" ");
            StringBuilder suburb = new StringBuilder();
            StringBuilder postCode = new StringBuilder();
            for(String criteria:splitSearchCriteria){
                // Only the first numeric token becomes the postcode and later ones are dropped; a
                // token such as "1.5" also counts as numeric. Non-numeric tokens are rejoined with
                // single spaces to form the suburb name.
                if (isNumeric(criteria)){
                    if (postCode.length() == 0){
                       postCode.append(criteria);
                    }
                }else {
                    if (suburb.length() > 0){
                        suburb.append(" ");
                    }
                    suburb.append(criteria);
                }
            }
            StringBuilder whereClause = new StringBuilder();
            // Example: "Glen Park 30" gives suburb "Glen Park" and postcode "30", producing
            // "POSTCODE like (?) AND SUBURB like (?)" with arguments "30%" and "Glen Park%". A
            // four-character postcode such as "3000" is matched exactly instead.
            if (postCode.length() == 4) {
                whereClause.append("POSTCODE = ?");
                // Arguments are added in the same order as their placeholders, postcode before
                // suburb, so this order must stay in step with the clause.
                query.addArgument(postCode.toString());
            }else if(postCode.length() > 0) {
                whereClause.append("POSTCODE like (?)");
                query.addArgument(postCode.toString()+"%");
            }
            if (suburb.length() > 0) {
                if (whereClause.length() > 0){
                  whereClause.append(" AND ");
                }
                //We need to add a % as we want to return all suburbs starting with the text entered.
                whereClause.append("SUBURB like (?)");
                query.addArgument(suburb.toString().trim()+"%");
            }
            query.whereClause(whereClause.toString());
        }
        // Runs the query against the database of the name shown and maps each row to a Suburb.
        return new DbDataLoader<>(getContext(),"HIPCONSUMER",query, Suburb.class);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Suburb[]> loader, @Nullable Suburb[] data) {
        // Both views are made visible here because the recent-list path may have hidden the
        // header.
        myRecyclerView.setVisibility(View.VISIBLE);
        myRecyclerViewHeader.setVisibility(View.VISIBLE);
        myRecyclerViewHeader.setText("Suggestions");
        // The data may be null and is passed to the adapter unchanged.
        myAdapter.setData(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Suburb[]> loader) {

    }

    private static boolean isNumeric(String string) {
        // Accepts an optional minus sign and an optional decimal part, so "30" and "-2.5" match
        // but "3a" does not.
        return string.matches("-?\\d+(\\.\\d+)?");
    }

    private void startLoader(String searchCriteria){
        Loader<Suburb[]> loader = getLoaderManager().getLoader(ID);
        if (loader != null){
            // Cancels any load still running, then restarts with the new arguments, which makes
            // onCreateLoader build a fresh query.
            loader.cancelLoad();
        }
        Bundle args = new Bundle();
        args.putString(ARG_QUERY_STRING, searchCriteria);
        getLoaderManager().restartLoader(ID,args,this);
    }

    @Override
    public String getScreenViewName() {
        return EventScreenNames.JOB_LOCATION.toString();
    }

    @Override
    public EventContext[] getScreenContexts() {
        return new EventContext[]{new PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString())};
    }

    @Override
    public void onItemClick(View v, int position) {
        // The host is told first; the presenter then updates the suburb's last-used date and
        // tracks the choice.
        Suburb suburb = myAdapter.getItem(position);
        myListener.onSuburbSelected(suburb);
        myPresenter.suburbSelected(suburb);
        hideSoftKeyboard();
    }

    @Override
    public void showRecentLocations(Suburb[] suburbs) {
        // An empty or null list hides the header and clears the adapter, so stale suggestions do
        // not remain.
        if (suburbs != null && suburbs.length > 0 ){
            myRecyclerViewHeader.setText(R.string.Suburbs_recent_location_header);
            myRecyclerViewHeader.setVisibility(View.VISIBLE);
            myAdapter.setData(suburbs);
        }else{
            myRecyclerViewHeader.setVisibility(View.GONE);
            myAdapter.clearData();
        }
    }

    /**
     * Must be implemented by the host activity, as onAttach checks.
     */
    public interface Callback {
        void onSuburbSelected(Suburb suburb);
    }
}
