/*
 * Hosts a tab strip of job filters and one JobsSelectFragment per filter, and shows only the
 * fragment of the selected tab. newInstance stores the filter list in the arguments, and onCreate
 * reads it and numbers each filter. onCreateView then builds the tabs and adds or reuses one
 * tagged fragment per filter, all hidden except the selected one. A tab selection swaps the shown
 * fragment with a hide/show transaction, and the selected index is saved in the instance state so
 * it survives recreation. Job callbacks are forwarded to the host activity captured in onAttach,
 * and the presenter toggles the tab strip through its contract.
 */
package com.mitetro.consumer.android.ui.jobSelect;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.services.LoginNotifier;
import com.mitetro.common.android.track.EventCategoryImpl;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.JobFilter;
import com.mitetro.consumer.android.track.ConsumerEventAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class JobsCentreFragment extends HipFragment implements JobsSelectFragment.OnJobsSelectFragInteraction, JobCentrePresenter.Contract{

    private static final String TAG_JOBS = "JOBS";
    private static final String ARG_FILTERS = "ARG_FILTERS";
    private static final String ARG_SELECTED_FILTER = "SELECTED_FILTER";

    /**
     * Maps each filter name to its fragment; filled in onCreateView and used for tab switches and
     * for removal in onDestroyView. When two filters share a name, only the later fragment stays
     * here.
     */
    private Map<String, JobsSelectFragment> myJobsFragments;
    /**
     * Maps each fragment to its tab index; onSaveInstanceState reads it to store which filter is
     * showing.
     */
    private Map<JobsSelectFragment, Integer> myFragmentPositions;
    /**
     * The one fragment currently shown; every other job fragment stays hidden.
     */
    private JobsSelectFragment myDisplayingFragment;

    /**
     * Index of the selected filter, restored from the saved state before the tabs are built so the
     * matching tab starts selected.
     */
    private int myCurrentPosition;
    private ArrayList<JobCentreArgs> myFilters;

    /**
     * The host activity, set in onAttach and cleared in onDetach; the forwarding callbacks below
     * call it.
     */
    private JobsSelectFragment.OnJobsSelectFragInteraction myListener;

    @BindView(R.id.jobCentre_tabBg)
    View myTabBg;
    @BindView(R.id.jobCentre_hsvFilters)
    TabLayout myTabLayout;
    private JobCentrePresenter myJobCentrePresenter;

    public JobsCentreFragment(){
        // must have empty constructor
    }


    /**
     * The caller supplies the filters in tab order, and the list becomes the ARG_FILTERS argument
     * that onCreate requires.
     */
    public static JobsCentreFragment newInstance(final ArrayList<JobCentreArgs> args){
        final JobsCentreFragment fragment = new JobsCentreFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG_FILTERS, args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Parcel does not carry position, so the unparcelled filters are renumbered right
        // away; for example, three filters get positions 0, 1 and 2.
        myFilters = getArguments().getParcelableArrayList(ARG_FILTERS);
        updateFilterPositions();
        myJobsFragments = new HashMap<>();
        myFragmentPositions = new HashMap<>();
        LoginNotifier loginNotifier = getAppServicesComponent().getLoginNotifier();
        // The view model comes from ViewModelProviders scoped to this fragment, so it outlives
        // configuration changes, while the presenter is rebuilt on each onCreate.
        myJobCentrePresenter = new JobCentrePresenter(this, ViewModelProviders.of(this).get(JobCentreViewModel.class), UserAccountMgr.getInstance(), loginNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set before createView, which uses it to pick the initially selected tab.
        myCurrentPosition = savedInstanceState != null ? savedInstanceState.getInt(ARG_SELECTED_FILTER, 0) : 0;
        View view = createView(inflater, container);

        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Read from the same key as myCurrentPosition, so the shown fragment matches the selected
        // tab.
        int selectedFilter = 0;
        if(savedInstanceState != null) {
            selectedFilter = savedInstanceState.getInt(ARG_SELECTED_FILTER, 0);
        }
        int pos = 0;
        for(JobCentreArgs filter : myFilters){
            // After recreation the fragment manager may already hold a fragment under this filter
            // name, and that fragment is then reused instead of being added again.
            JobsSelectFragment frag = (JobsSelectFragment)fragmentManager.findFragmentByTag(filter.getFilterName());
            if(frag == null) {
                frag = JobsSelectFragment.newInstance(filter.getJobFilter());

                // The first new fragment replaces whatever is in the container, the rest are added
                // beside it, and each starts hidden. For filters A, B and C with saved index 1, A
                // replaces, B and C are added, and B is shown afterwards.
                if(frag != null && pos == 0) {
                    transaction.replace(R.id.jobCentre_vgFilteredJobs, frag, filter.getFilterName()).hide(frag);
                }else {
                    transaction.add(R.id.jobCentre_vgFilteredJobs, frag, filter.getFilterName()).hide(frag);
                }
            }
            // Makes this fragment the target of each job fragment, the route by which their
            // callbacks reach the forwarding methods below.
            frag.setTargetFragment(this, 0);
            myJobsFragments.put(filter.getFilterName(), frag);
            myFragmentPositions.put(frag, pos);
            if(pos == selectedFilter) {
                myDisplayingFragment = frag;
            }
            pos++;
        }

        // Exactly one fragment is shown. Committing with allowed state loss means a commit after
        // the state was saved does not throw.
        transaction.show(myDisplayingFragment);
        transaction.commitAllowingStateLoss();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Remove the job fragments together with this view
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Removes every job fragment that onCreateView added or reused, in a single transaction.
        Collection<JobsSelectFragment> jobFrags = myJobsFragments.values();
        for(Fragment frag : jobFrags) {
            transaction.remove(frag);
        }
        transaction.commitAllowingStateLoss();
        getChildFragmentManager().executePendingTransactions();
        super.onDestroyView();
    }

    public ArrayList<JobCentreArgs> getFilters(){
        return myFilters;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Looks up the index of the shown fragment. With filters A, B and C and B showing, 1 is
        // stored, and onCreateView selects B again.
        Integer position = myFragmentPositions.get(myDisplayingFragment);
        outState.putInt(ARG_SELECTED_FILTER, position);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // the host activity must implement the job interaction callbacks
        if (!(context instanceof JobsSelectFragment.OnJobsSelectFragInteraction)) {
            throw new RuntimeException(context.toString()
                    + " must implement JobsFragment.OnCallback");
        }
        myListener = (JobsSelectFragment.OnJobsSelectFragInteraction) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        myListener = null;
    }

    /**
     * Called through JobCentrePresenter.Contract; GONE also frees the space the tab strip took in
     * the layout.
     */
    @Override
    public void hideFilters(){
        myTabLayout.setVisibility(View.GONE);
    }

    @Override
    public void showFilters(){
        myTabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the fragment by the tab's filter name and switches only if it is not already visible,
     * so selecting the filter already shown does nothing.
     */
    private void setSelectedFilter(JobCentreArgs args){
        JobsSelectFragment frag = myJobsFragments.get(args.getFilterName());
        if(!frag.isVisible()){
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // Turns off the fragment manager's operation optimization so the hide and the show run
            // as written.
            transaction.setAllowOptimization(false);
            transaction.hide(myDisplayingFragment).show(frag).commit();
            // Updated after the commit so later switches and onSaveInstanceState see the new
            // fragment.
            myDisplayingFragment = frag;
            myCurrentPosition = args.position;
        }
    }

    private View createView(LayoutInflater inflater, ViewGroup container){
        View view = inflater.inflate(R.layout.fragment_jobs_centre, container, false);
        ButterKnife.bind(this, view);
        for(JobCentreArgs args: myFilters){
            // Each tab carries its JobCentreArgs as its tag, which onTabSelected reads back; only
            // the tab whose position equals myCurrentPosition is added as selected.
            myTabLayout.addTab(myTabLayout.newTab().setText(args.getFilterName()).setTag(args), args.position == myCurrentPosition);
        }
        // Set after the tabs are added, so the initial selection of the current tab fires neither
        // the fragment switch nor tracking.
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Switches fragments first, then records a navigation press and a tab view under
                // the filter name.
                JobCentreArgs args = (JobCentreArgs)tab.getTag();
                setSelectedFilter(args);
                trackPressLabel(EventCategoryImpl.NAVIGATION,
                        ConsumerEventAction.MY_JOBS_NAVIGATION,
                        args.getFilterName(),
                        new PlatformFeatureContext()
                                .addValue(1, EventPlatformContext.NAVIGATION.toString()));
                trackTabView(args.getFilterName());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return view;

    }
    /**
     * Numbers the filters in list order from 0, so positions match the tab and fragment indices.
     */
    private void updateFilterPositions(){
        int pos = 0;
        for(JobCentreArgs args: myFilters){
            args.position = pos;
            pos++;
        }
    }


    /**
     * Returns the label of the selected tab, which createView sets to the filter name.
     */
    public String getCurrentTabName() {
        return myTabLayout.getTabAt(myTabLayout.getSelectedTabPosition()).getText().toString();
    }

// ---------------------------------------------------------------------------------------------------------------------------------------------------
//
//    J  O  B  S      F  R  A  G      I  N  T  E  R  A  C  T  I  O  N
//
// ---------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onNavigateGetQuotes() {
        // Forwards to the host activity; myListener is null from onDetach until the next onAttach.
        myListener.onNavigateGetQuotes();
    }

    @Override
    public void onJobClick(HiPagesJob job) {
        myListener.onJobClick(job);
    }

    @Override
    public void onJobsCountChange(int jobCount) {
        myListener.onJobsCountChange(jobCount);
    }

    /**
     * Describes one filter tab: its name, the JobFilter handed to its fragment, and the title,
     * text and image values for an empty list. Equality and hash use the name only.
     */
    public static class JobCentreArgs implements Parcelable {
        private String myFilterName;
        private int myNoJobsTitle;
        private int myNoJobsText;
        private int myNoJobsImage;
        /**
         * Not written to the Parcel; onCreate sets it through updateFilterPositions.
         */
        private int position;
        private JobFilter myJobFilter;

        public JobCentreArgs(){

        }

        /**
         * Reads the fields in the order writeToParcel writes them, so the two methods must change
         * together.
         */
        protected JobCentreArgs(Parcel in) {
            myFilterName = in.readString();
            // The filter travels as its enum ordinal, so reordering the JobFilter constants
            // between writing and reading maps it to a different filter.
            myJobFilter = JobFilter.values()[in.readInt()];
            myNoJobsTitle = in.readInt();
            myNoJobsText = in.readInt();
            myNoJobsImage = in.readInt();
        }

        public static final Creator<JobCentreArgs> CREATOR = new Creator<JobCentreArgs>() {
            @Override
            public JobCentreArgs createFromParcel(Parcel in) {
                return new JobCentreArgs(in);
            }

            @Override
            public JobCentreArgs[] newArray(int size) {
                return new JobCentreArgs[size];
            }
        };

        public String getFilterName() {
            return myFilterName;
        }

        public void setFilterName(String myFilterName) {
            this.myFilterName = myFilterName;
        }

        public int getNoJobsTitle() {
            return myNoJobsTitle;
        }

        public void setNoJobsTitle(int myNoJobsTitle) {
            this.myNoJobsTitle = myNoJobsTitle;
        }

        public int getNoJobsText() {
            return myNoJobsText;
        }

        public void setNoJobsText(int myNoJobsText) {
            this.myNoJobsText = myNoJobsText;
        }

        public int getNoJobsImage() {
            return myNoJobsImage;
        }

        public void setNoJobsImage(int myNoJobsImage) {
            this.myNoJobsImage = myNoJobsImage;
        }

        public JobFilter getJobFilter() {
            return myJobFilter;
        }

        public void setJobFilter(JobFilter myJobFilter) {
            this.myJobFilter = myJobFilter;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(myFilterName);
            dest.writeInt(myJobFilter.ordinal());
            dest.writeInt(myNoJobsTitle);
            dest.writeInt(myNoJobsText);
            dest.writeInt(myNoJobsImage);
        }

        @Override
        public boolean equals(Object obj) {
            // Two args with the same filter name are equal, which matches hashCode below.
            return this == obj || this.myFilterName.equals(((JobCentreArgs)obj).getFilterName());
        }

        @Override
        public int hashCode() {
            return myFilterName.hashCode();
        }

    }



}
