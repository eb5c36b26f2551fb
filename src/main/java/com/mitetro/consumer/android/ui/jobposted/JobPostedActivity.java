/*
 * Reads the job id, the new-user flag and the linked project ids from the launching intent, then
 * fills its layout with a GetQuotesPostedFragment that carries those ids. The No button and the
 * back key both open JobDetailsActivity with the job id and the flag. Yes opens
 * BuildQuoteDetailsActivity with the linked ids. Each of these paths closes this activity and
 * records a tracking event. Starting the activity without the job-id extra throws during onCreate.
 */
package com.mitetro.consumer.android.ui.jobposted;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitetro.common.android.utils.FragmentUtils;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;
import com.mitetro.consumer.android.track.EventLabel;
import com.mitetro.consumer.android.ui.ConsumerActivity;
import com.mitetro.consumer.android.ui.buildquote.BuildQuoteDetailsActivity;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsActivity;

import java.util.ArrayList;

/**
 * Activity to display job posted feedback
 */
public class JobPostedActivity extends ConsumerActivity {

    /**
     * Array list of project ids
     */
    public static final String INTENT_EXTRA_LINKED_JOB_IDS = "INTENT_EXTRA_LINKED_JOB_IDS";

    /**
     * Can be null, because only the job-id key is checked before it is read.
     */
    private ArrayList<String> myLinkedProjectIds;

    private String myJobId;
    private boolean myIsNewUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentBase(R.layout.activity_base_toolbar);
        setContentView(R.layout.activity_job_posted);
        // Binding happens after setContentView, because the generated binding searches the
        // window's decor view for the Yes and No buttons.
        ButterKnife.bind(this);
        setTitle(R.string.jobSelect_get_quote);
        // With no up arrow shown, this screen is left only through Yes, No or back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        Bundle intentExtras = getIntent().getExtras();
        // Only the job id is required; a missing linked-ids list or new-user flag falls back to
        // null and false.
        if (intentExtras != null && intentExtras.containsKey("INTENT_EXTRA_JOB_ID")) {
            myLinkedProjectIds = intentExtras.getStringArrayList(JobPostedActivity.INTENT_EXTRA_LINKED_JOB_IDS);
            myJobId = intentExtras.getString("INTENT_EXTRA_JOB_ID");
            myIsNewUser = intentExtras.getBoolean("INTENT_EXTRA_NEW_USER");
        } else {
            throw new IllegalStateException("A job id is mandatory to display the job details "
                    + JobPostedActivity.class.getSimpleName() + ". Pass it in with an intent containing the key INTENT_EXTRA_JOB_ID");
        }
        // The fragment is handed the same list object that onAnswerYes later forwards.
        FragmentUtils.replace(getSupportFragmentManager(),
                R.id.jobPosted_layout,
                GetQuotesPostedFragment.newInstance(R.string.job_posted_header, myLinkedProjectIds));
        trackItem(ConsumerEventCategory.PROJECT_QUESTION, ConsumerEventAction.HI_PROJECTS_POPUP_DISPLAYED, EventLabel.HI_PROJECTS_NEW_DESIGN.toString());
    }

    @Override
    public void onBackPressed() {
        // Back is treated as answering No; the null view is fine because onAnswerNo never reads
        // it.
        onAnswerNo(null);
    }

    /**
     * When "No" is pressed, we move to the job details page
     *
     * @param view view
     */
    @OnClick(R.id.jobPosted_buttonNo)
    public void onAnswerNo(View view) {
        final Intent intent = new Intent(this, JobDetailsActivity.class);
        intent.putExtra("INTENT_EXTRA_JOB_ID", myJobId);
        intent.putExtra("INTENT_EXTRA_NEW_USER", myIsNewUser);
        // finish() does not stop the method, so the tracking call below still runs after the
        // screen is closed.
        startActivity(intent);
        finish();
        trackItem(ConsumerEventCategory.PROJECT_QUESTION, ConsumerEventAction.HI_PROJECTS_ANSWER_NO, EventLabel.HI_PROJECTS_AFTER_JOBS_PAGE.toString());
    }

    /**
     * When "Yes" is pressed, we move to the questions page.
     *
     * @param view view
     */
    @OnClick(R.id.jobPosted_buttonYes)
    public void onAnswerYes(View view) {
        final Intent intent = new Intent(this, BuildQuoteDetailsActivity.class);
        // The linked ids are sent to the next screen under this class's own public key name.
        intent.putExtra(INTENT_EXTRA_LINKED_JOB_IDS, myLinkedProjectIds);
        startActivity(intent);
        finish();
        trackItem(ConsumerEventCategory.PROJECT_QUESTION, ConsumerEventAction.HI_PROJECTS_ANSWER_YES, EventLabel.HI_PROJECTS_AFTER_JOBS_PAGE.toString());
    }
}
