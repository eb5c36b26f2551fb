/*
 * Shows one filtered list of the user's jobs in a RecyclerView and acts as the view side of
 * JobSelectPresenter. onCreate turns the filter argument back into a JobFilter and builds the view
 * model through a factory that refuses to run without it; the presenter gets that model plus the
 * jobs, login and account managers. From then on the presenter drives the screen through
 * updateJobs, removeJob, the three show*State methods and the progress calls, while scrolling near
 * the end asks it for more jobs. The inner Adapter keeps the jobs in a list plus a job-to-index
 * map, so one closed job can be taken out without rebinding every row. Closing a job goes from a
 * row's popup menu to a confirmation dialog whose buttons come back to onPositiveClick,
 * onNegativeClick and onCancel, and each user action is also reported through trackPressButton or
 * trackPressItem.
 */
package com.mitetro.consumer.android.ui.jobSelect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.IdentifiableHipagesJob;
import com.mitetro.common.android.services.LoginNotifier;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.track.context.JobContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.DialogInteraction;
import com.mitetro.common.android.ui.DialogInteractionCancel;
import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.common.android.ui.HipagesDialog;
import com.mitetro.common.android.utils.DateUtils;
import com.mitetro.common.android.utils.ViewUtils;
import com.mitetro.common.android.widgets.ProfileView;
import com.mitetro.common.android.widgets.RecyclerViewAdapter;
import com.mitetro.common.android.widgets.VerticalSpaceItemDecoration;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.injection.components.DaggerJobDetailsComponent;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.JobFilter;
import com.mitetro.consumer.android.services.JobsMgr;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;
import com.mitetro.consumer.android.ui.LoginActivity;
import com.mitetro.consumer.android.ui.OnFragmentGetQuotesInteraction;
import com.mitetro.consumer.android.ui.jobdetails.presenters.JobSelectPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobsSelectFragment extends HipFragment implements DialogInteraction, DialogInteractionCancel, JobSelectPresenter.Contract  {

    /**
     * One of three panels swapped by showLoggedOutState, showNoJobsState and showJobs; each of
     * those methods leaves exactly one of this view, myEmptyJobsLayout and myRecyclerView visible.
     */
    @BindView(R.id.jobs_loggedOutLayout)
    View myJobsLayoutLoggedOut;

    @BindView(R.id.llNoJobs)
    View myEmptyJobsLayout;

    @BindView(R.id.jobs_loggedInLayout)
    View myJobsLayoutLoggedIn;

    @BindView(R.id.recycler_view)
    RecyclerView myRecyclerView;

    /**
     * Created in onViewCreated and null before that, which is why onScrolled and
     * hideProgressLoading check it before use.
     */
    private Adapter myAdapter;

    /**
     * Shared by the scroll listener, which reads the last visible position, and by updateJobs,
     * which saves and restores the first visible position around a data change.
     */
    private LinearLayoutManager myLayoutManager;

    /**
     * Set in onCreate from the fragment arguments. The view-model factory throws if it is still
     * null, and getScreenViewName switches on it.
     */
    private JobFilter myJobFilter;

    private static final String ARGS_JOB_FILTER = "ARGS_JOB_FILTER";

    /**
     * The host that handles navigation and count changes. It is set in onAttach and cleared in
     * onDetach, so the callbacks that use it assume the fragment is attached.
     */
    private OnJobsSelectFragInteraction myListener;

    /**
     * Tag given to the close-job dialog in showCloseJobDialog and matched in onPositiveClick to
     * route the confirmed close to the presenter.
     */
    private static final String TAG_CLOSE_JOB = "TAG_CLOSE_JOB";

    /**
     * Built in onCreate. It receives loadMoreJobs from scrolling and closeJob from a confirmed
     * dialog.
     */
    private JobSelectPresenter myJobSelectPresenter;
    private JobSelectViewModel myJobSelectViewModel;

    @OnClick(R.id.jobs_loggedOut_btnGetQuotes)
    void onGetQuotesClick() {
        // Navigation to the quote flow is left to the host listener; the fragment only records the
        // tap.
        myListener.onNavigateGetQuotes();
        trackPressButton(
                ConsumerEventCategory.MY_JOBS,
                ConsumerEventAction.NO_JOBS,
                "Get Quotes",
                new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString()));
    }

    @OnClick(R.id.jobs_loggedOut_btnLogin)
    void onSigninClick() {
        // Unlike the Get Quotes button, sign-in starts LoginActivity itself rather than going
        // through the host listener.
        startActivity(new Intent(getContext(), LoginActivity.class));
        trackPressButton(
                ConsumerEventCategory.MY_JOBS,
                ConsumerEventAction.NO_JOBS,
                "Sign In",
                new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString()));
    }

    /**
     * jobFilter must be non-null because ordinal() is called on it. The filter travels as its
     * ordinal, so onCreate depends on JobFilter keeping the same constant order.
     */
    public static JobsSelectFragment newInstance(JobFilter jobFilter) {

        JobsSelectFragment jobSelectFragment = new JobsSelectFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_JOB_FILTER, jobFilter.ordinal());
        jobSelectFragment.setArguments(args);
        return jobSelectFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if ((getArguments() != null) && (getArguments().containsKey(ARGS_JOB_FILTER))) {
            // The containsKey check means the default of 0 is never used; a stored ordinal of 1,
            // for example, maps back to JobFilter.values()[1].
            myJobFilter = JobFilter.values()[getArguments().getInt(ARGS_JOB_FILTER, 0)];
        }

        // Fetched once here and handed to the presenter.
        final LoginNotifier loginNotifier = HipApplication.getAppContext()
                .getAppServicesComponent()
                .getLoginNotifier();

        // ViewModelProviders calls create only when no JobSelectViewModel is stored for this
        // fragment yet, so a model kept across a configuration change is reused and init runs once
        // per model.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // A new Dagger component is created for each view model that the factory builds.
                JobSelectViewModel viewModel = DaggerJobDetailsComponent.create().jobSelectViewModel();
                // The check sits inside create, so a fragment built without the filter argument
                // fails the first time the model is requested, which is at the end of onCreate.
                if (myJobFilter == null)
                    throw new IllegalStateException("The JobSelectFragment can't be instantiated without a filter. Ensure the value passed into newInstance is not null");
                viewModel.init(myJobFilter);
                // The unchecked cast holds because the only class this fragment requests from the
                // provider is JobSelectViewModel.
                return (T) viewModel;
            }
        };

        // The presenter is rebuilt on every onCreate, but the view model it gets comes from the
        // provider, so state held there outlives the fragment instance.
        myJobSelectPresenter = new JobSelectPresenter(this,
                ViewModelProviders.of(this, factory).get(JobSelectViewModel.class),
                JobsMgr.getInstance(),
                loginNotifier,
                UserAccountMgr.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflateWithProgressBar(R.layout.fragment_jobs_select, container);
        // Fills the @BindView fields from the inflated layout; onViewCreated and the show*State
        // methods rely on them being set.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public String getScreenViewName() {
        String screenViewName;
        // OPEN and CLOSED map to their screen names; any other filter gives an empty screen name.
        switch (myJobFilter) {
            case OPEN:
                screenViewName = EventScreenNames.OPEN_JOBS.toString();
                break;
            case CLOSED:
                screenViewName = EventScreenNames.CLOSED_JOBS.toString();
                break;
            default:
                screenViewName = "";
                break;
        }
        return screenViewName;
    }

    @Override
    public EventContext[] getScreenContexts() {
        return new EventContext[]{
                new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString())
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setProgressText(R.string.jobSelect_loadingJobs);
        // Tells RecyclerView that changes to its items never change its own size, so it can skip a
        // full relayout on each change.
        myRecyclerView.setHasFixedSize(true);

        myLayoutManager = new LinearLayoutManager(getContext());
        myRecyclerView.setLayoutManager(myLayoutManager);
        myRecyclerView.setItemAnimator(new DefaultItemAnimator());

        myRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.padding_single)));

        // The adapter starts empty; rows first appear when the presenter calls updateJobs.
        myAdapter = new Adapter(new HiPagesJob[0]);
        myRecyclerView.setAdapter(myAdapter);

        // Setup interaction listeners
        myAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<ViewHolder>() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, ViewHolder viewHolder) {
                // Tapping anywhere on a card does the same as the view-details label in
                // ViewHolder: it opens the job through the host and tracks a "Job Card" press.
                myListener.onJobClick(viewHolder.job);
                trackPressItem(
                        ConsumerEventCategory.MY_JOBS,
                        ConsumerEventAction.VIEW_JOB,
                        "Job Card",
                        new JobContext(viewHolder.job.getId()),
                        new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString())
                );
            }
        });

        myRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisibleItem = myLayoutManager.findLastVisibleItemPosition();
                // Loads more once the last row is on screen. With 10 rows the bound is 8, so
                // position 9 triggers a load. This can fire on every scroll callback while the end
                // stays visible. With an empty adapter the bound is -2, so even NO_POSITION (-1)
                // passes.
                if (myAdapter != null && lastVisibleItem > myAdapter.getItemCount() - 2) {
                    myJobSelectPresenter.loadMoreJobs();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Do nothing
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parent = getParentFragment();
        // A parent fragment that implements the callback wins over the host activity; if neither
        // implements it, attaching fails with a RuntimeException.
        if (parent != null && parent instanceof OnJobsSelectFragInteraction) {
            myListener = (OnJobsSelectFragInteraction) parent;
        } else if (context instanceof OnJobsSelectFragInteraction) {
            myListener = (OnJobsSelectFragInteraction) context;
        }

        if (myListener == null) {
            throw new RuntimeException(context.toString()
                    + " must implement OnCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to its host after detaching; the next
        // onAttach sets it again.
        myListener = null;
    }

    @Override
    public void onPositiveClick(String dialogTag, Parcelable parcelable) {
        // Only the close-job tag is acted on; a positive click from a dialog with any other tag is
        // ignored.
        switch (dialogTag) {
            case TAG_CLOSE_JOB:
                // The parcelable is the extra that showCloseJobDialog attached to the dialog,
                // which is the row's HiPagesJob.
                HiPagesJob job = (HiPagesJob) parcelable;
                myJobSelectPresenter.closeJob(job);
                trackPressButton(
                        ConsumerEventCategory.MY_JOBS,
                        ConsumerEventAction.CONFIRM_CLOSE_DIALOG,
                        "Yes, close my job",
                        new JobContext(job.getId()),
                        new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString())
                );
                break;
        }
    }

    @Override
    public void onNegativeClick(String dialogTag, Parcelable parcelable) {
        // There is no tag check here: the close-job dialog is the only one this fragment shows, so
        // the extra is taken to be its job. Declining only records the press, and the job stays
        // open.
        final IdentifiableHipagesJob job = (IdentifiableHipagesJob) parcelable;
        trackPressButton(
                ConsumerEventCategory.MY_JOBS,
                ConsumerEventAction.CONFIRM_CLOSE_DIALOG,
                "No, don't close",
                new JobContext(job.getId()),
                new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString())
        );
    }

    @Override
    public void onCancel(String dialogTag, Parcelable parcelable) {
        // A dismissal without choosing either button is recorded with the label "Close".
        final IdentifiableHipagesJob job = (IdentifiableHipagesJob) parcelable;
        trackPressButton(
                ConsumerEventCategory.MY_JOBS,
                ConsumerEventAction.CONFIRM_CLOSE_DIALOG,
                "Close",
                new JobContext(job.getId()),
                new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString())
        );
    }

    @Override
    public void showProgressLoading() {
        showProgressBar();
    }

    @Override
    public void hideProgressLoading() {
        // Hides the bar if rows are already shown or JobsMgr has no load running. An empty list
        // with a load still in progress keeps the spinner visible.
        if ((myAdapter != null && myAdapter.getItemCount() > 0) ||
                !JobsMgr.getInstance().isJobsLoading()) {
            super.hideProgressBar();
        }
    }

    @Override
    public void updateJobs(HiPagesJob[] jobs) {
        // When updating the data set the new items will be inserted either above or below
        // the first visible item. As a result the view will appear to jump. We can prevent that
        // by obtaining the first visible item and then after inserting the new job cards
        // scroll to that position in the view.
        int position = myLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = myRecyclerView.getChildAt(0);
        // Offset is the first child's top measured from the top padding. For example, a row pushed
        // 40px up with 8px padding gives -48, and restoring with that offset puts the same pixel
        // back at the top.
        int offset = (firstVisibleView == null) ? 0 : firstVisibleView.getTop() - myRecyclerView.getPaddingTop();
        myAdapter.update(jobs);
        myLayoutManager.scrollToPositionWithOffset(position, offset);

        // Notify the listener that the jobs have changed
        myListener.onJobsCountChange(jobs.length);
    }

    @Override
    public void removeJob(HiPagesJob job) {
        // Does nothing if the job is not in the adapter's position map.
        myAdapter.removeJob(job);
    }

    @Override
    public void showToast(int stringResId) {
        ViewUtils.showToastIfAdded(this, stringResId);
    }

    @Override
    public void showLoggedOutState() {
        myJobsLayoutLoggedOut.setVisibility(View.VISIBLE);
        myEmptyJobsLayout.setVisibility(View.GONE);
        myRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNoJobsState() {
        myJobsLayoutLoggedOut.setVisibility(View.GONE);
        myEmptyJobsLayout.setVisibility(View.VISIBLE);
        myRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showJobs() {
        myJobsLayoutLoggedOut.setVisibility(View.GONE);
        myEmptyJobsLayout.setVisibility(View.GONE);
        myRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * View Holder class for job item.
     */
    class ViewHolder extends RecyclerViewAdapter.ViewHolder {

        @BindView(R.id.job_lblJobCategory)
        TextView lblCategory;

        @BindView(R.id.job_lblDate)
        TextView lblDate;

        @BindView(R.id.job_lblBusinessCount)
        TextView lblBusinessAssignedCount;

        @BindView(R.id.job_lblDesc)
        TextView lblDescription;

        @BindView(R.id.job_imgOverflow)
        ImageView imgOverflow;

        @BindView(R.id.job_imgBusinesses)
        ViewGroup vgBusinesses;

        @BindView(R.id.job_lblViewDetails)
        TextView lblViewJobDetails;

        @BindView(R.id.job_lblHiredStatus)
        TextView lblHiredStatus;

        @BindView(R.id.job_lblInProgressStatus)
        TextView lblInProgressStatus;

        @BindView(R.id.job_lblClosedStatus)
        TextView lblClosedStatus;

        @BindView(R.id.job_lblAwaitingBusiness)
        TextView lblAwaitingBusiness;

        /**
         * Built once per holder. The item listener is replaced on every bind, so the menu always
         * acts on the job currently shown in this row.
         */
        private PopupMenu myPopup;

        /**
         * Assigned in onBindViewHolder. The click listeners read it at click time, so after
         * recycling they use the row's current job rather than the job it showed first.
         */
        HiPagesJob job;
        View mainView;

        public ViewHolder(View view) {
            super(view);
            // Binding has to come first because the popup below is anchored to imgOverflow.
            ButterKnife.bind(this, view);

            mainView = view;

            // The popup is anchored to the overflow icon and filled from the close menu; the
            // icon's click only shows it.
            myPopup = new PopupMenu(view.getContext(), imgOverflow);
            myPopup.getMenuInflater().inflate(R.menu.menu_close, myPopup.getMenu());

            imgOverflow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myPopup.show();
                    trackPressButton(
                            ConsumerEventCategory.MY_JOBS,
                            ConsumerEventAction.EDIT_JOB,
                            "Job Menu",
                            new JobContext(job.getId()),
                            new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString())
                    );
                }
            });

            lblViewJobDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same action as tapping the whole card in the adapter's item listener.
                    myListener.onJobClick(job);
                    trackPressItem(
                            ConsumerEventCategory.MY_JOBS,
                            ConsumerEventAction.VIEW_JOB,
                            "Job Card",
                            new JobContext(job.getId()),
                            new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString())
                    );
                }
            });
        }
    }

    /**
     * Builds the confirmation dialog with the job as its extra and TAG_CLOSE_JOB as its tag, and
     * passes this fragment, which implements DialogInteraction and DialogInteractionCancel, as its
     * owner. It is reached from the row menu's close item.
     */
    public void showCloseJobDialog(final HiPagesJob job) {
        final HipagesDialog.Builder builder = new HipagesDialog.Builder();
        builder.setTitle(R.string.jobSelect_close_job_title)
                .setDesc(R.string.jobSelect_close_job_desc)
                .setPositiveBtnText(R.string.jobSelect_close_postive_click)
                .setNegativeBtnText(R.string.jobSelect_close_negative_click)
                .setExtra(job);
        builder.show(this, TAG_CLOSE_JOB);
        trackPressButton(
                ConsumerEventCategory.MY_JOBS,
                ConsumerEventAction.EDIT_JOB,
                "Close this Job",
                new JobContext(job.getId()),
                new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString())
        );
    }

    /**
     * Keeps the shown jobs in order in myJobs and maps each job to its index in myJobPositions so
     * removeJob can find a row without searching the list.
     */
    private class Adapter extends RecyclerViewAdapter<JobsSelectFragment.ViewHolder> {

        private List<HiPagesJob> myJobs;
        /**
         * Each value must equal its job's current index in myJobs; setAndMapJobs builds the map
         * and removeJob keeps it in step. Jobs that are equal as keys share one entry, holding the
         * last index.
         */
        private Map<HiPagesJob, Integer> myJobPositions = new HashMap<>();

        public Adapter(HiPagesJob[] jobs) {
            setAndMapJobs(jobs);
        }

        public void update(HiPagesJob[] jobs) {
            setAndMapJobs(jobs);
            // Every row is rebound, because the whole list may have changed.
            notifyDataSetChanged();
        }

        public void removeJob(HiPagesJob job) {
            // Example: with A, B and C at 0, 1 and 2, removing B drops index 1 from the list,
            // moves C's entry from 2 to 1, and animates only that one row out.
            if (myJobPositions.containsKey(job)) {
                int position = myJobPositions.remove(job);
                if (position >= 0) {
                    myJobs.remove(position);
                    for (Map.Entry<HiPagesJob, Integer> entry : myJobPositions.entrySet()) {
                        if (entry.getValue() > position) {
                            entry.setValue(entry.getValue() - 1);
                        }
                    }
                    notifyItemRemoved(position);
                }
            }
        }

        @Override
        public JobsSelectFragment.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView adds the row view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_job, parent, false);
            return new JobsSelectFragment.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(JobsSelectFragment.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            final HiPagesJob job = myJobs.get(position);
            holder.job = job;

            // Replaced on each bind so the close action captures this position's job and not a job
            // the recycled holder showed earlier.
            holder.myPopup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_close:
                            showCloseJobDialog(job);
                            return true;
                        default:
                            return false;
                    }
                }
            });

            // Set the category.
            // If there is a category name display that otherwise display the keyword
            if (!TextUtils.isEmpty(job.getCategoryName())) {
                holder.lblCategory.setText(job.getCategoryName());
            } else {
                holder.lblCategory.setText(job.getKeyword());
            }

            // Format the date
            String formatString = getContext().getString(R.string.jobSelect_postedDate);
            // The posted date is formatted as dd MMM yyyy and then placed into the
            // jobSelect_postedDate format string.
            holder.lblDate.setText(String.format(formatString, DateUtils.formatDate(job.getPostedDate(), "dd MMM yyyy")));

            // Populate the list of profile images for the imgBusinesses view
            holder.vgBusinesses.removeAllViews();
            holder.vgBusinesses.setVisibility(View.VISIBLE);

            View lastView = null;
            List<ConsumerJobAssignment> assignments = job.getAssignments();

            // Shows at most the first three assignments as logos, however many there are.
            for (int i = 0; i < assignments.size() && i < 3; i++) {
                ConsumerJobAssignment assignment = assignments.get(i);
                View view = LayoutInflater.from(holder.vgBusinesses.getContext()).inflate(R.layout.item_business_profile,
                        holder.vgBusinesses, false);
                ProfileView imgBusinessLogo = view.findViewById(R.id.job_imgBusinessLogo);
                TextView jobHired = view.findViewById(R.id.job_lblHired);
                holder.vgBusinesses.addView(view);
                lastView = view;

                imgBusinessLogo.setImage(assignment.getSiteThumbnail());

                // Every logo view here is freshly inflated, so a job with no hire needs no else
                // branch. Hired businesses are shown at full alpha (255) with the hired label, and
                // the other businesses on a hired job are dimmed to 100.
                if (job.isHired() && assignment.isHired()) {
                    jobHired.setVisibility(View.VISIBLE);
                    imgBusinessLogo.setImageAlpha(255);
                } else if (job.isHired() && !assignment.isHired()) {
                    imgBusinessLogo.setImageAlpha(100);
                }

            }

            // This is decided by getAssignmentsCount, not by how many logos the loop added.
            if (job.getAssignmentsCount() == 0) {
                holder.vgBusinesses.setVisibility(View.GONE);
            }

            // Set the margin of last ImageView to 0 in order to align
            // Hire and Closure status TextViews with right edge of parent layout
            if (lastView != null) {
                LinearLayout.LayoutParams lastViewLayoutParams =
                        (LinearLayout.LayoutParams) lastView.getLayoutParams();
                // The cast needs vgBusinesses to be a LinearLayout, because the child's params
                // were created by that parent during inflation.
                lastViewLayoutParams.rightMargin = 0;
            }

            // Set the job status.
            if (HiPagesJob.JobStatus.AVAILABLE == job.getJobStatus()) {

                // Only available jobs offer the overflow menu, and so only they can be closed from
                // the list.
                holder.imgOverflow.setVisibility(View.VISIBLE);

                if (job.isHired()) {
                    showHiredStatus(holder);
                } else {
                    showInProgressStatus(holder);
                }

                if (job.getAssignmentsCount() > 0) {

                    holder.lblDescription.setVisibility(View.VISIBLE);
                    holder.lblBusinessAssignedCount.setVisibility(View.GONE);
                    // The count label is cleared and hidden because a recycled row may still show
                    // text from its previous job.
                    holder.lblBusinessAssignedCount.setText("");
                    holder.lblAwaitingBusiness.setVisibility(View.GONE);

                    // Connection message.
                    String connectionMessage;

                    if (job.isHired()) {

                        // Counts hired businesses across all assignments, including any beyond the
                        // three shown; for example, 5 assignments with 2 hired picks the plural
                        // for 2.
                        int hiredBusinessCount = 0;

                        // Count the hired businesses from the assignments
                        for (ConsumerJobAssignment assignment : job.getAssignments()) {
                            if (assignment.isHired()) {
                                hiredBusinessCount++;
                            }
                        }
                        connectionMessage = getResources().getQuantityString(
                                R.plurals.jobSelect_job_hired, hiredBusinessCount, hiredBusinessCount);
                    } else {
                        // For a job with no hire, the message counts all assignments.
                        connectionMessage = getResources().getQuantityString(
                                R.plurals.jobSelect_connectedBusiness, job.getAssignmentsCount(), job.getAssignmentsCount());
                    }
                    holder.lblDescription.setText(connectionMessage);
                } else {
                    // No businesses have been assigned to this job
                    String connectionMessage = getString(R.string.jobSelect_noConnectedBusinesses);

                    holder.lblBusinessAssignedCount.setText(connectionMessage);

                    // With no businesses assigned, the row shows the match description and the
                    // awaiting-business label instead of a count.
                    holder.lblDescription.setVisibility(View.VISIBLE);
                    holder.lblDescription.setText(getString(R.string.jobSelect_matchDesc));
                    holder.lblBusinessAssignedCount.setVisibility(View.GONE);
                    holder.lblAwaitingBusiness.setVisibility(View.VISIBLE);
                }
            } else if (HiPagesJob.JobStatus.NOT_AVAILABLE == job.getJobStatus()) {

                // Closed jobs hide the menu, show a fixed closed message and hide both the count
                // label and the awaiting label.
                holder.imgOverflow.setVisibility(View.GONE);
                holder.lblDescription.setText("Your job is now closed");
                holder.lblBusinessAssignedCount.setText("");

                holder.lblDescription.setVisibility(View.VISIBLE);
                holder.lblBusinessAssignedCount.setVisibility(View.GONE);
                holder.lblAwaitingBusiness.setVisibility(View.GONE);
                showClosedStatus(holder);
            }
        }

        private void showInProgressStatus(JobsSelectFragment.ViewHolder holder) {
            // Each of the three status helpers leaves exactly one of the hired, in-progress and
            // closed labels visible.
            holder.lblHiredStatus.setVisibility(View.GONE);
            holder.lblInProgressStatus.setVisibility(View.VISIBLE);
            holder.lblClosedStatus.setVisibility(View.GONE);
        }

        private void showHiredStatus(JobsSelectFragment.ViewHolder holder) {
            holder.lblHiredStatus.setVisibility(View.VISIBLE);
            holder.lblInProgressStatus.setVisibility(View.GONE);
            holder.lblClosedStatus.setVisibility(View.GONE);
        }

        private void showClosedStatus(JobsSelectFragment.ViewHolder holder) {
            holder.lblInProgressStatus.setVisibility(View.GONE);
            holder.lblHiredStatus.setVisibility(View.GONE);
            holder.lblClosedStatus.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return myJobs.size();
        }

        private void setAndMapJobs(HiPagesJob[] jobs) {
            // A new list is made on each call, so the array passed in is copied and later removals
            // do not write back to it.
            myJobs = new ArrayList<>(jobs.length);
            myJobPositions.clear();

            for (int i = 0; i < jobs.length; i++) {
                HiPagesJob job = jobs[i];
                myJobs.add(job);
                // Example: [A, B] gives myJobs [A, B] and the map {A: 0, B: 1}.
                myJobPositions.put(job, i);
            }
        }
    }

    /**
     * The host's side of the screen: onJobClick comes from card and details taps,
     * onJobsCountChange comes after each updateJobs with the new array length, and the inherited
     * get-quotes navigation is used by the logged-out button.
     */
    public interface OnJobsSelectFragInteraction extends OnFragmentGetQuotesInteraction {
        void onJobClick(HiPagesJob job);

        void onJobsCountChange(int count);
    }
}
