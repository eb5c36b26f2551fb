/*
 * Hosts NotifyingOthersFragment for the job passed in the intent and offers a toolbar skip item.
 * When the fragment reports a sent message, the item is retitled Done and a flag records it.
 * Pressing the item logs "Done" or "Skip" to match, then finishes the activity.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.mitetro.common.android.pojo.Message;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.JobContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;
import com.mitetro.consumer.android.ui.ConsumerActivity;

public class NotifyingOthersActivity extends ConsumerActivity implements NotifyingOthersFragment.NotifyOthersInteraction {

    public final static String TAG_NOTIFY_OTHERS = "TAG_NOTIFY_OTHERS";
    public final static String INTENT_EXTRA_JOB = "INTENT_EXTRA_JOB";

    private MenuItem myMenuItem;
    private HiPagesJob myJob;
    private boolean myMessageSent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NotifyingOthersFragment fragment = null;

        setContentBase(R.layout.activity_base_toolbar);
        setContentView(R.layout.activity_notify_others);

        // After recreation the fragment manager restores the tagged fragment. Reusing it avoids
        // building a second copy from the intent.
        fragment = (NotifyingOthersFragment) getSupportFragmentManager().findFragmentByTag(TAG_NOTIFY_OTHERS);
        myJob = getIntent().getParcelableExtra(INTENT_EXTRA_JOB);

        if (fragment == null) {
            fragment = NotifyingOthersFragment.newInstance(myJob);
        }

        // Replacing under the same tag keeps the lookup above working on the next recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.notifying_vgMain, fragment, TAG_NOTIFY_OTHERS).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_skip, menu);
        myMenuItem = menu.findItem(R.id.action_skip);
        // Reset each time the menu is built, so the flag only reflects messages sent since the
        // latest menu creation.
        myMessageSent = false;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_skip) {
            if (myMessageSent){
                // myJob comes from the intent extra and must be non-null here, because getId is
                // called on it.
                trackPressButton(ConsumerEventCategory.HIRE, ConsumerEventAction.SEND_PERSONALISED_MESSAGE, "Done", new JobContext(myJob.getId()), new PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()));
            }else {
                trackPressButton(ConsumerEventCategory.HIRE, ConsumerEventAction.SEND_PERSONALISED_MESSAGE, "Skip", new JobContext(myJob.getId()), new PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()));
            }
            // Finishing happens for either label. The super call still runs afterwards, and its
            // result is returned.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMessageSent(Message message) {
        // myMenuItem is set in onCreateOptionsMenu, so this relies on the menu existing before a
        // message is reported.
        myMenuItem.setTitle(R.string.done);
        myMessageSent = true;
    }
}
