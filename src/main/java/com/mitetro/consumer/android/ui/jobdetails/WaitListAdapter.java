/*
 * RecyclerView adapter that lists waitlisted assignments. Each row shows a site name, a thumbnail,
 * a rating line, a recommendation count and a connect button. The pending state of each row is
 * kept as a set of assignment ids. showLoadingForAssignment and hideLoadingForAssignment change
 * that set and redraw only the affected row, and binding swaps the button for a spinner whenever
 * the row's id is in the set. A tap on the connect button goes to the listener given to
 * setItemClickListener, together with the row's assignment and holder. That listener must be set
 * before any row can be tapped.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitetro.common.android.pojo.JobAssignment;
import com.mitetro.common.android.utils.StringUtils;
import com.mitetro.common.android.widgets.ProfileView;
import com.mitetro.common.android.widgets.RecyclerViewAdapter;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.utils.RatingsCopyGenerator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WaitListAdapter extends RecyclerViewAdapter<WaitListAdapter.WaitListHolder> {


    private List<ConsumerJobAssignment> myWaitList;
    /**
     * Maps assignment ids to their index in the list given to the constructor; if an id appears
     * twice, it keeps the last index.
     */
    private Map<String, Integer> waitListPositions = new HashMap<>();
    private OnConnectButtonInterface myItemClickListener;

    /**
     * Ids of assignments whose connect action is pending. Keying by id rather than by holder lets
     * the state survive view recycling and rebinding.
     */
    private Set<String> waitListsInProgress = new HashSet<>();

    public WaitListAdapter(List<ConsumerJobAssignment> waitList) {
        myWaitList = waitList;


        for(int i = 0; i < myWaitList.size(); i++) {
            JobAssignment wait = myWaitList.get(i);

            waitListPositions.put(wait.getAssignmentId(), i);

        }
    }

    public void showLoadingForAssignment(ConsumerJobAssignment assignment) {
        // indexOf compares with equals; an assignment that is not in the current list leaves both
        // the set and the rows untouched.
        int index = myWaitList.indexOf(assignment);
        if(index != -1) {
            waitListsInProgress.add(assignment.getAssignmentId());
            // Rebinds only this row, so the row's update re-reads the set and shows the spinner.
            notifyItemChanged(index);
        }
    }

    public void hideLoadingForAssignment(ConsumerJobAssignment assignment) {
        int index = myWaitList.indexOf(assignment);
        if(index != -1) {
            // Mirrors showLoadingForAssignment: removing the id and rebinding the row restores the
            // connect button.
            waitListsInProgress.remove(assignment.getAssignmentId());
            notifyItemChanged(index);
        }
    }

    public void setItemClickListener(OnConnectButtonInterface listener) {
        myItemClickListener = listener;
    }

    @Override
    public WaitListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_connected_waitlisted, parent, false);
        return new WaitListHolder(view);
    }

    @Override
    public void onBindViewHolder(WaitListHolder holder, int position) {
        ConsumerJobAssignment waitList = myWaitList.get(position);
        holder.update(waitList);
    }

    @Override
    public int getItemCount() {
        return myWaitList.size();
    }

    /**
     * Replaces the list reference and redraws every row. The pending set is kept, so an id that is
     * still pending shows its spinner in the new list as well.
     */
    public void update(List<ConsumerJobAssignment> waitList) {
        myWaitList = waitList;
        notifyDataSetChanged();
    }

    class WaitListHolder extends RecyclerViewAdapter.ViewHolder implements View.OnClickListener  {
        TextView businessName;
        ProfileView profilePic;
        TextView mylblStarRating;
        TextView myLblRecommedationCount;
        Button myConnectButton;
        ProgressBar myProgressBar;

        /**
         * The assignment this holder last bound; onClick reads it because the same holder is
         * reused for different positions.
         */
        ConsumerJobAssignment myWaitList;


        WaitListHolder(View itemView) {
            super(itemView);
            businessName = itemView.findViewById(R.id.connected_lblBusinessName);
            profilePic = itemView.findViewById(R.id.connected_profilePic);
            mylblStarRating = itemView.findViewById(R.id.connected_lblStarRating);
            myLblRecommedationCount = itemView.findViewById(R.id.connected_lblRecommendationCount);
            myConnectButton = itemView.findViewById(R.id.connected_btnConnect);
            myProgressBar = itemView.findViewById(R.id.connected_spinner);

            // The listener is attached once per holder. Because it reads myWaitList at click time,
            // it follows each rebinding.
            myConnectButton.setOnClickListener(this);
        }

        public void update(ConsumerJobAssignment waitList) {
            myWaitList = waitList;
            businessName.setText(myWaitList.getSiteName());
            profilePic.setImage(waitList.getSiteThumbnail());

            setRatings(waitList);
            setRecommendationCount(waitList);

            // The button and the spinner are always toggled as a pair, so exactly one of them is
            // visible.
            if(waitListsInProgress.contains(myWaitList.getAssignmentId())) {
                myConnectButton.setVisibility(View.GONE);
                myProgressBar.setVisibility(View.VISIBLE);

            } else {
                myConnectButton.setVisibility(View.VISIBLE);
                myProgressBar.setVisibility(View.GONE);
            }
        }


        @Override
        public void onClick(View v) {
            // Reads myItemClickListener when the tap happens, so a listener set after the rows
            // were built still receives clicks.
            myItemClickListener.onConnectButtonClicked(myWaitList, WaitListHolder.this);
        }

        private void setRecommendationCount(ConsumerJobAssignment assignmentSelected) {

            // The label may be missing from the layout, hence the null checks. A null or zero
            // count hides it; for example, a count of 3 picks the plural form for 3 and passes 3
            // as the format argument.
            if (myLblRecommedationCount != null && assignmentSelected.getRecommendationCount() != null && assignmentSelected.getRecommendationCount() > 0) {
                final int quantity = assignmentSelected.getRecommendationCount();

                myLblRecommedationCount.setVisibility(View.VISIBLE);
                myLblRecommedationCount.setText(getContext().getResources().getQuantityString(R.plurals.connected_recommedation_count, quantity, quantity));
            }
            else if (myLblRecommedationCount != null) {
                myLblRecommedationCount.setVisibility(View.GONE);
            }
        }

        private void setRatings(ConsumerJobAssignment assignment) {
            // The rating line appears only when there is at least one rating and the star text is
            // non-empty; with zero ratings it is hidden even if star text exists.
            if (assignment.getRatings() > 0 && !StringUtils.isEmpty(assignment.getStarRating())) {
                SpannableStringBuilder ratingsCopy = RatingsCopyGenerator.createRatingsCopyWithOrangeStar(assignment.getStarRating(), assignment.getRatings());
                mylblStarRating.setText(ratingsCopy);
                mylblStarRating.setVisibility(View.VISIBLE);
            }
            else {
                mylblStarRating.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Callback for connect taps; it receives the tapped assignment and the holder that showed it.
     */
    public interface OnConnectButtonInterface {
        void onConnectButtonClicked(ConsumerJobAssignment waitList, WaitListHolder largeViewHolder);
    }
}
