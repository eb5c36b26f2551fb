/*
 * Shows one job's details as a three-row RecyclerView list: the description with questions and
 * attachment thumbnails, the contact details, and an activity timeline. onCreate gets a
 * JobDetailsViewModel through a custom factory that builds it from the Dagger component and
 * initialises it with the job id from the arguments, then hands it to the adapter. The adapter
 * observes the view model's job LiveData, and each change hides the loading overlay and rebinds
 * every row. The row count stays at zero until a job value exists. Each row's view type equals its
 * position, so each row gets its own holder subclass, and every holder fills its views from the
 * same job object in update. Tapping an attachment thumbnail opens either a PDF viewer or an image
 * viewer activity.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.pojo.Attachment;
import com.mitetro.common.android.pojo.BananaUserIdJobIdTriplet;
import com.mitetro.common.android.pojo.FileType;
import com.mitetro.common.android.pojo.JobActivity;
import com.mitetro.common.android.pojo.JobQuestion;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.common.android.ui.ImageViewerActivity;
import com.mitetro.common.android.ui.attachmentviewer.PDFViewerActivity;
import com.mitetro.common.android.utils.DateUtils;
import com.mitetro.common.android.utils.StringUtils;
import com.mitetro.common.android.utils.ViewUtils;
import com.mitetro.common.android.widgets.RecyclerViewAdapter;
import com.mitetro.common.android.widgets.VerticalSpaceItemDecoration;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.injection.components.DaggerJobDetailsComponent;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;

/**
 * Fragment for the view of Job details
 */
public class JobDetailsFragment extends HipFragment {

    /**
     * Static constructor
     *
     * @param jobId the id of the job to show details for
     * @return the JobDetailsFragment
     */
    public static JobDetailsFragment newInstance(String jobId) {
        // The job id is kept in the arguments bundle so it is restored with the fragment; the
        // view-model factory in onCreate reads it back under ARG_JOB_ID.
        Bundle args = new Bundle();
        args.putString(ARG_JOB_ID, jobId);

        JobDetailsFragment fragment = new JobDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bundle key shared by newInstance and the view-model factory in onCreate.
     */
    private static final String ARG_JOB_ID = "ARG_JOB_ID";

    private LinearLayoutManager myLayoutManager;
    /**
     * Assigned by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.jobDetails_recDetails)
    RecyclerView myRecyclerView;
    /**
     * Found by id in the root returned by ViewUtils.inflateWithProgressBar rather than bound by
     * ButterKnife; it must be set before the spinner helpers run.
     */
    FrameLayout myProgressBar;

    private Adapter myAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders calls this factory only when no JobDetailsViewModel is already stored
        // for this fragment. When the fragment is recreated on a configuration change, the stored
        // instance is returned and init is not called again.
        final JobDetailsViewModel jobDetailsViewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                JobDetailsViewModel ret = DaggerJobDetailsComponent.create().jobDetailsViewModel();
                // The fragment must be built through newInstance, because this reads the argument
                // bundle that newInstance sets.
                ret.init(getArguments().getString(ARG_JOB_ID));
                // Unchecked cast; it holds because get below requests JobDetailsViewModel.class,
                // the only class this factory serves.
                return (T) ret;
            }
        }).get(JobDetailsViewModel.class);

        // The adapter is made in onCreate, not onCreateView, so its LiveData observer is
        // registered once per fragment instance and the same adapter is reattached whenever the
        // view is recreated.
        myAdapter = new Adapter(jobDetailsViewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned root holds both the job-details layout, from which ButterKnife binds the
        // list, and the loader_loading overlay looked up next.
        View ret = ViewUtils.inflateWithProgressBar(getContext(), R.layout.fragment_job_details, container);
        myProgressBar = ret.findViewById(R.id.loader_loading);
        // Binding must come after inflation and before the list setup below, which uses
        // myRecyclerView.
        ButterKnife.bind(this, ret);

        // The spinner is shown only while no job is loaded yet, and stays visible until the
        // adapter's observer receives the first job and calls hideLoadingSpinner.
        if (myAdapter.getItemCount() == 0) {
            showLoadingSpinner();
        } else {
            hideLoadingSpinner();
        }

        myLayoutManager = new LinearLayoutManager(getContext());
        myRecyclerView.setHasFixedSize(true);
        myRecyclerView.setLayoutManager(myLayoutManager);
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_single);
        // Adds padding_single pixels of vertical space between the rows.
        myRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(padding));
        myRecyclerView.setAdapter(myAdapter);

        return ret;
    }

    @Override
    public String getScreenViewName() {
        return EventScreenNames.JOB_DETAILS.toString();
    }

    @Override
    public EventContext[] getScreenContexts() {

        // A single platform-feature context tags tracking events from this screen as job details.
        return new EventContext[]{
                new PlatformFeatureContext()
                        .addValue(1, EventPlatformContext.JOB_DETAILS.toString())
        };
    }

    /**
     * Called from onCreateView and from the adapter's observer; LiveData delivers to that observer
     * only once the fragment is started, which is after onCreateView has set myProgressBar.
     */
    private void showLoadingSpinner() {
        myProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideLoadingSpinner() {
        myProgressBar.setVisibility(View.GONE);
    }

    /**
     * A fixed three-row list. On every bind, each row reads the current job from the view model
     * instead of keeping its own copy.
     */
    private class Adapter extends RecyclerViewAdapter<BaseHolder> {

        /*
        For now we are just going to show 3 things that require creating new ViewHolders.
        1. Job description
        2. My details
        3. Activity timeline
         */
        private static final int POSITION_DESCRIPTION = 0;
        private static final int POSITION_MY_DETAILS = 1;
        private static final int POSITION_ACTIVITY = 2;

        /**
         * Must match the number of POSITION constants, because getItemViewType returns the
         * position and onCreateViewHolder handles only those values.
         */
        private static final int DEFAULT_COUNT = 3;

        private JobDetailsViewModel myJobDetailsViewModel;

        public Adapter(JobDetailsViewModel jobDetailsViewModel) {
            myJobDetailsViewModel = jobDetailsViewModel;
            // The fragment is the lifecycle owner, so delivery stops when it is destroyed. The
            // first job value also moves getItemCount from 0 to 3, so notifyDataSetChanged makes
            // all three rows appear at once.
            myJobDetailsViewModel.getJobLiveData().observe(JobDetailsFragment.this, new Observer<HiPagesJob>() {
                @Override
                public void onChanged(HiPagesJob hiPagesJob) {
                    hideLoadingSpinner();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // viewType equals the adapter position (see getItemViewType). Position 0 gets the
            // description holder, 1 the contact details and 2 the timeline.
            switch (viewType) {
                case POSITION_DESCRIPTION:
                    View descView = inflater.inflate(R.layout.lsv_item_job_description, parent, false);
                    return new JobDescriptionHolder(descView);
                case POSITION_MY_DETAILS:
                    View myDetailsView = inflater.inflate(R.layout.lsv_item_my_details, parent, false);
                    return new MyDetailsHolder(myDetailsView);
                case POSITION_ACTIVITY:
                    View activityView = inflater.inflate(R.layout.lsv_item_job_activities, parent, false);
                    return new JobActivityHolder(activityView);
                // Not reached while getItemCount limits positions to 0 through 2.
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(BaseHolder viewHolder, int position) {
            super.onBindViewHolder(viewHolder, position);
            // Rows are bound only while getItemCount is 3, which requires a non-null job, so
            // update receives the current non-null value.
            viewHolder.update(myJobDetailsViewModel.getJobLiveData().getValue());
        }

        @Override
        public int getItemCount() {
            // Example: before the first job arrives this returns 0 and no holders are created;
            // once getValue is non-null it returns 3.
            return myJobDetailsViewModel.getJobLiveData().getValue() == null ? 0 : DEFAULT_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes each of the three rows a distinct view type, so holders
            // are never reused across rows.
            return position;
        }
    }

    /**
     * Base holder for the {@link RecyclerView}
     */
    static abstract class BaseHolder extends RecyclerViewAdapter.ViewHolder {

        private TextView myTitle;
        /**
         * Context of the row view; subclasses use it to inflate child rows and load strings.
         */
        Context myContext;

        public BaseHolder(View itemView) {
            super(itemView);
            myTitle = itemView.findViewById(R.id.jobDetails_lblTitle);

            myContext = itemView.getContext();
        }

        /**
         * Sets the details on the view
         *
         * @param job the job to show details for
         */
        abstract void update(HiPagesJob job);
    }

    /**
     * The holder for the title and description
     */
    static class JobDescriptionHolder extends BaseHolder {

        TextView myLblDescription;
        TextView myLblJobId;
        ViewGroup myVgQuestions;
        /**
         * Outer container around myVgAttachments; this one is shown or hidden, while thumbnails go
         * into the inner group.
         */
        ViewGroup myhsvAttachments;
        ViewGroup myVgAttachments;

        public JobDescriptionHolder(View itemView) {
            super(itemView);

            myLblDescription = itemView.findViewById(R.id.jobDetails_lblDesc);
            myLblJobId = itemView.findViewById(R.id.jobDetails_lblJobId);
            myVgQuestions = itemView.findViewById(R.id.jobDetails_vgQuestions);
            myhsvAttachments = itemView.findViewById(R.id.jobDetails_hsvAttachments);
            myVgAttachments = itemView.findViewById(R.id.jobDetails_vgAttachments);
        }

        @Override
        void update(HiPagesJob job) {
            myLblDescription.setText(job.getDescription());
            myLblJobId.setText("Job ID: " + job.getId());

            // Used to inflate rows and, through the click listeners below, to start the viewer
            // activities.
            final Context myContext = myVgQuestions.getContext();

            List<JobQuestion> questions = job.getQuestions();
            // Cleared first because the holder is rebound on each job change, and question rows
            // from the previous bind would otherwise pile up.
            myVgQuestions.removeAllViews();
            // One item_question_answer row is added per question, in list order, only for a
            // non-null, non-empty list.
            if(questions != null && !questions.isEmpty()) {
                myVgQuestions.setVisibility(View.VISIBLE);
                for (JobQuestion question : questions) {
                    View qaView = LayoutInflater.from(myContext).inflate(R.layout.item_question_answer, myVgQuestions, false);
                    TextView lblQuestion = qaView.findViewById(R.id.jobDetails_lblQuesion);
                    TextView lblAnswer = qaView.findViewById(R.id.jobDetails_lblAnswer);

                    lblQuestion.setText(question.getQuestion());
                    lblAnswer.setText(question.getAnswer());

                    myVgQuestions.addView(qaView);
                }
            }

            //Handle attachments
            List<Attachment> attachments = job.getAttachments();
            // Cleared for the same reason as the questions, so a rebind replaces the thumbnails
            // instead of appending to them.
            myVgAttachments.removeAllViews();
            if(attachments != null && !attachments.isEmpty()) {
                //Split the url for the ImageviewerActivity
                final String[] imageUrls = new String[attachments.size()];
                // The full URL list is built once, in attachment order, and PDFs are included.
                // Example: for [image A, PDF B, image C], tapping C passes index 2 with all three
                // URLs.
                for (int i = 0; i < attachments.size(); i++) {
                    imageUrls[i] = attachments.get(i).getUrl();
                }

                myhsvAttachments.setVisibility(View.VISIBLE);
                // Counts every attachment, PDFs included, so it stays aligned with the positions
                // in imageUrls.
                int imageIndex = 0;
                for (final Attachment attachment : attachments) {

                    final ImageView imageView = (ImageView) LayoutInflater.from(myContext).inflate(R.layout.item_job_attachments, myVgAttachments, false);
                    myVgAttachments.addView(imageView);

                    loadThumbnail(attachment, imageView);

                    // Copied into an effectively final local because the anonymous listener cannot
                    // capture the changing imageIndex.
                    final int finalImageIndex = imageIndex;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The content code is checked at click time. A PDF opens in the PDF
                            // viewer with its own URL; any other code opens the image viewer at
                            // this attachment's index.
                            if (attachment.getContentCode() == FileType.PDF.getType()) {
                                showPDFViewer(myContext, attachment.getUrl());
                            } else {
                                showImageViewer(myContext, imageUrls, job, finalImageIndex);
                            }
                        }
                    });

                    imageIndex++;
                }
            }
            else {
                // With no attachments the whole outer container is hidden.
                myhsvAttachments.setVisibility(View.GONE);
            }
        }

        /**
         * Loads image into UI
         *
         * @param imageView to push the image into
         */
        private void loadThumbnail(Attachment attachment, ImageView imageView) {
            String thumbUrl = createThumbnailUrl(attachment);

            // Only the placeholder depends on the content code (image, PDF, or generic for any
            // other code); the image itself always loads from createThumbnailUrl.
            if (FileType.IMAGE.getType() == attachment.getContentCode()) {
                Picasso.get()
                        .load(thumbUrl)
                        .placeholder(R.drawable.ic_image_file)
                        .into(imageView);
            } else if (FileType.PDF.getType() == attachment.getContentCode()) {
                Picasso.get()
                        .load(thumbUrl)
                        .placeholder(R.drawable.ic_pdf_file)
                        .into(imageView);
            } else {
                Picasso.get()
                        .load(thumbUrl)
                        .placeholder(R.drawable.ic_generic_file)
                        .into(imageView);
            }
        }

        private String createThumbnailUrl(Attachment attachment) {
            int mySize = 340;
            int myMaxSize = 450;

            // Joins the two numbers into "340x450", which replaces each :SIZE token in the thumb
            // URL; for example ".../img_:SIZE.jpg" becomes ".../img_340x450.jpg".
            String size = mySize + "x" + myMaxSize;

            if (attachment.getThumbUrl() != null) {
                String thumbUrl = attachment.getThumbUrl();
                return thumbUrl.replaceAll(":SIZE", size);
            } else {
                // With no thumb URL, the full attachment URL is loaded as the thumbnail.
                return attachment.getUrl();
            }
        }


        private void showImageViewer(Context context, String[] attachments, HiPagesJob job, Integer imageIndex) {
            Intent intent = new Intent(context, ImageViewerActivity.class);
            ImageViewerActivity.Companion companion = ImageViewerActivity.Companion;
            intent.putExtra(companion.getARG_LIST_IMAGE_LOCATIONS(), attachments);
            intent.putExtra(companion.getARG_INITIAL_INDEX(), imageIndex);
            // The triplet of consumer id, job id and banana value is passed only when the job's
            // banana value is non-empty.
            if (!TextUtils.isEmpty(job.getBanana())) {
                BananaUserIdJobIdTriplet myUserIdJobIdTriplet = new BananaUserIdJobIdTriplet(job.getConsumerId(), job.getId(), job.getBanana());
                intent.putExtra(companion.getARG_BANANA_USER_JOB_IDS(), myUserIdJobIdTriplet);
            }
            context.startActivity(intent);
        }

        private void showPDFViewer(Context context, String attachment) {
            // PDFViewerActivity.Companion.newInstance builds the intent for the URL, which is
            // started from the row's context.
            Intent intent = PDFViewerActivity.Companion.newInstance(context, attachment);
            context.startActivity(intent);
        }
    }

    /**
     * A holder for showing the persons details
     */
    static class MyDetailsHolder extends BaseHolder {

        TextView myLblName;
        TextView myLblPhone;
        TextView myLblEmail;

        public MyDetailsHolder(View itemView) {
            super(itemView);
            myLblName = itemView.findViewById(R.id.jobDetails_lblName);
            myLblPhone = itemView.findViewById(R.id.jobDetails_lblPhone);
            myLblEmail = itemView.findViewById(R.id.jobDetails_lblEmail);
        }

        @Override
        void update(HiPagesJob job) {
            myLblName.setText(job.getContactName());

            String phone;
            // getPhone takes priority, then getMobile, and both go through formatToMobileNumber;
            // with neither, phone stays null.
            if(!TextUtils.isEmpty(job.getPhone())) {
                phone = StringUtils.INSTANCE.formatToMobileNumber(job.getPhone());
            }
            else if(!TextUtils.isEmpty(job.getMobile())) {
                phone = StringUtils.INSTANCE.formatToMobileNumber(job.getMobile());
            }
            else {
                phone = null;
            }
            // Visibility is decided on the formatted result, so a null or empty formatted number
            // hides the label.
            myLblPhone.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
            myLblPhone.setText(phone);

            // The email label is shown only for a non-empty email, but its text is set in either
            // case.
            myLblEmail.setVisibility(!TextUtils.isEmpty(job.getEmail()) ? View.VISIBLE : View.GONE);
            myLblEmail.setText(job.getEmail());
        }
    }

    /**
     * Holder for a timeline of job activities
     */
    static class JobActivityHolder extends BaseHolder {

        ViewGroup myVgActivities;

        public JobActivityHolder(View itemView) {
            super(itemView);

            myVgActivities = itemView.findViewById(R.id.jobDetails_vgActivities);
        }

        @Override
        void update(HiPagesJob job) {
            LayoutInflater inflater = LayoutInflater.from(myContext);

            // Cleared on every bind so timeline rows from an earlier job value are not repeated.
            myVgActivities.removeAllViews();

            /**
             * If no activities have returned add job posted as default.
             */
            if (job.getActivities().isEmpty()) {
                addJobActivity(inflater, myContext.getString(R.string.jobDetails_job_posted), job.getPostedDate());
            } else {
                // One timeline row per activity, in list order, each with its own content and
                // date.
                for (JobActivity activity : job.getActivities()) {
                    addJobActivity(inflater, activity.getContent(), activity.getDate());
                }
            }
        }

        private void addJobActivity(LayoutInflater inflater, String contentStr, Calendar date) {

            View activityView = inflater.inflate(R.layout.item_job_activity, myVgActivities, false);
            TextView content = activityView.findViewById(R.id.jobDetails_lblActivityTitle);
            TextView time = activityView.findViewById(R.id.jobDetails_lblActivityTime);

            // The pattern "hh:mma" passed to DateUtils.formatDate has no day, month or year
            // fields.
            String timeStr = DateUtils.formatDate(date, "hh:mma");
            content.setText(contentStr);
            time.setText(timeStr);

            myVgActivities.addView(activityView);
        }
    }

}
