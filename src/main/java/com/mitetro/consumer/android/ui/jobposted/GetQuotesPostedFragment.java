/*
 * Shows a category picker whose header text and linked project ids come from the fragment
 * arguments built by newInstance. onCreate reads those arguments into fields, and onViewCreated
 * then applies the header, so the header depends on onCreate having run first. Picking one
 * category, or the "all categories" button, passes the stored linked ids to showBuildQuotesScreen.
 * That override runs the parent's handling and then finishes the host activity. Each choice also
 * records a tracking event.
 */
package com.mitetro.consumer.android.ui.jobposted;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitetro.common.android.pojo.Category;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;
import com.mitetro.consumer.android.track.EventLabel;
import com.mitetro.consumer.android.ui.getquotes.GetQuotesFragment;

import java.util.ArrayList;

public class GetQuotesPostedFragment extends GetQuotesFragment {

    private static final String ARG_TITLE_ID = "TitleId";
    private static final String ARG_PROJECT_ID = "ProjectId";

    @BindView(R.id.catSelect_lblMainHeader)
    TextView myTextViewHeader;

    private ArrayList<String> myLinkedProjectIds;
    /**
     * Boxed so that null can mean no arguments were read, which makes onViewCreated leave the
     * layout's own header text in place.
     */
    private Integer myTitleId;

    /**
     * Creates the fragment with its header title and the linked project ids.
     *
     * @param titleId      string resource id of the header
     * @param linkedJobIds linked project ids
     * @return fragment
     */

    public static GetQuotesPostedFragment newInstance(int titleId, ArrayList<String> linkedJobIds) {

        Bundle args = new Bundle();
        // The title and the list travel in the arguments Bundle rather than in fields, so onCreate
        // can read them back under the same keys.
        args.putInt(ARG_TITLE_ID, titleId);
        args.putStringArrayList(ARG_PROJECT_ID, linkedJobIds);
        GetQuotesPostedFragment fragment = new GetQuotesPostedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance; both fields
        // then stay null.
        if (getArguments() != null) {
            myTitleId = getArguments().getInt(ARG_TITLE_ID);
            myLinkedProjectIds = getArguments().getStringArrayList(ARG_PROJECT_ID);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (myTitleId != null) {
            // setText(int) treats the value as a string resource id, not as literal text.
            myTextViewHeader.setText(myTitleId);
        }
    }

    @Override
    protected void showBuildQuotesScreen(Category category, ArrayList<String> linkedJobIds) {
        super.showBuildQuotesScreen(category, linkedJobIds);
        // finish() closes the hosting activity (JobPostedActivity when created there), so going
        // back from the next screen skips this picker.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCategorySelected(Category category) {
        // The category chosen here is the only new input; the linked ids are always the ones
        // passed to newInstance.
        showBuildQuotesScreen(category, myLinkedProjectIds);
        // The label joins the category name and the event label with a comma, so a category named
        // "Roofing" gives "Roofing, " followed by the label's toString() value.
        trackItem(ConsumerEventCategory.PROJECT_QUESTION, ConsumerEventAction.HI_PROJECTS_ANSWER_YES, category.getName() + ", " + EventLabel.HI_PROJECTS_AFTER_JOBS_PAGE.toString());
    }

    @OnClick(R.id.catSelect_btnAllCats)
    void onAllCategoriesClick() {
        // A null category stands for "all categories" in the shared showBuildQuotesScreen path.
        showBuildQuotesScreen(null, myLinkedProjectIds);
        trackItem(ConsumerEventCategory.PROJECT_QUESTION, ConsumerEventAction.HI_PROJECTS_MORE_CATEGORIES, EventLabel.HI_PROJECTS_AFTER_JOBS_PAGE.toString());
    }
}
