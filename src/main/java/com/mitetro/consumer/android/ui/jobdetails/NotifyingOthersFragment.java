/*
 * Lists the job's unhired assignments, one NotifyingViewHolder row each, inside a container. It
 * relays each row's sent-message callback to its host. The job comes from the arguments set by
 * newInstance. onAttach resolves the host: the activity if it implements NotifyOthersInteraction,
 * otherwise the parent fragment. Attach fails at once if neither does.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitetro.common.android.pojo.Message;
import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.pojo.HiPagesJob;

public class NotifyingOthersFragment extends HipFragment implements NotifyingViewHolder.OnMessageSent {

    private final static String ARG_JOB = "ARG_JOB";

    private NotifyOthersInteraction myListener;
    @BindView(R.id.notifying_vgBusinesses)
    ViewGroup myVgAssignments;

    private HiPagesJob myJob;

    public static NotifyingOthersFragment newInstance(HiPagesJob job) {
        NotifyingOthersFragment fragment = new NotifyingOthersFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_JOB, job);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must come from newInstance; otherwise getArguments is null.
        myJob = getArguments().getParcelable(ARG_JOB);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifying_others, container, false);
        ButterKnife.bind(this, view);

        // Rows are rebuilt from the job, in assignment order, each time the view is created. Hired
        // assignments are skipped.
        for (ConsumerJobAssignment assignment : myJob.getAssignments()) {

            if (assignment.isHired())
                continue;

            // The row is inflated against the container for layout parameters but is not attached.
            // addView below attaches it.
            NotifyingViewHolder holder = NotifyingViewHolder.newInstance(myVgAssignments);
            holder.update(assignment);
            // The fragment listens to every row, so a send from any row reaches onMessageSent
            // below.
            holder.setListener(this);
            myVgAssignments.addView(holder.getMainView());
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity takes precedence; the parent fragment is only checked when the activity
        // does not implement the interface.
        if (context instanceof NotifyOthersInteraction) {
            myListener = (NotifyOthersInteraction) context;
        } else {
            Fragment targetFragment = getParentFragment();
            if (targetFragment != null && targetFragment instanceof NotifyOthersInteraction) {
                myListener = (NotifyOthersInteraction) targetFragment;
            }
        }

        if (myListener == null) {
            // Throwing during attach means a host without the interface fails immediately, not at
            // the first sent message.
            throw new RuntimeException(context.toString()
                    + " or a target fragment must implement MessagesFragment.OnCallback");
        }
    }

    @Override
    public void onMessageSent(Message message) {
        // myListener is always set once onAttach returns, so this forwards without a null check.
        myListener.onMessageSent(message);
    }

    // the host must implement this interface
    public interface NotifyOthersInteraction {
        void onMessageSent(Message message);
    }
}
