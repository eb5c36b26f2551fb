package com.mitetro.consumer.android.ui.buildquote;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitetro.common.android.pojo.Question;
import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.common.android.widgets.SimpleDividerItemDecoration;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.AnsweredAnswer;

import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * A {@link Fragment} subclass which is loaded to display a question that the user
 * needs to answer in order to obtain tailored responses.
 */
public abstract class QuestionFragment extends HipFragment implements QuestionAdapter.OnAnsweredListener,
        KeyboardVisibilityEventListener {

    /**
     * The tag for the arguments to pass into the new Fragment.
     */
    static final String ARG_QUESTION = "ARG_QUESTION";

    /**
     * These argument keys hold the state that setQuestion and setNavigationShowing write back, so
     * onCreate can restore it.
     */
    private static final String ARG_ANSWERS = "ARG_ANSWERS";

    private static final String ARG_NAVIGATION_SHOWING = "ARG_NAVIGATION_SHOWING";

    protected static final int NO_DRAWABLE = 0;

    protected Callback myListener;

    @BindView(R.id.questions_lblQuestionTitle)
    TextView myLblQuestionTitle;

    @BindView(R.id.questions_btnComplete)
    Button myCompleteButton;

    @BindView(R.id.questions_lsvContent)
    RecyclerView myRecyclerView;

    @BindView(R.id.questions_btmBtns)
    View myNavigation;

    @BindView(R.id.questions_vgTitle)
    View myVgTitle;

    @BindView(R.id.questions_lblQuestionSubTitle)
    TextView mylblQuestionSubTitle;

    /**
     * The question which the fragment is displaying within this fragment. This can also be found in
     * the arguments with the tag {@value #ARG_QUESTION}. If passed in the arguments upon adding the
     * fragment, the question will be displayed automatically. Otherwise {@link #setQuestion(Question)}
     * needs to be called in order for the questions to be displayed.
     */
    private Question myQuestion;

    /**
     * A flag to indicate if the navigation view is showing.
     */
    private boolean myIsShowingNavigation = true;

    private LinearLayoutManager myLayoutManager;

    private QuestionAdapter myAdapter;

    /**
     * Creates and returns the {@link Bundle} of arguments which should be passed into this
     * fragment.
     *
     * @return The {@link Bundle} of arguments.
     */
    protected static Bundle createArgsBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_QUESTION, null);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The navigation flag defaults to shown. The adapter is created only once per fragment
        // instance, so answers survive the view being re-created. The listener is reattached on
        // every call.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            myQuestion = getArguments().getParcelable(ARG_QUESTION);
        }
        myIsShowingNavigation = getArguments().getBoolean(ARG_NAVIGATION_SHOWING, true);

        if (myAdapter == null) {
            if (myQuestion == null) {
                myAdapter = new QuestionAdapter();
            } else {
                myAdapter = new QuestionAdapter(myQuestion);
            }
            myAdapter.setActivity(getActivity());
        }
        myAdapter.setOnAnsweredListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);

        //Preserve the text in the button, if something reloads this (IE the configuration is changed
        //- i.e. rotation).
        String alreadyCorrectButtonText = null;
        // This still holds the button from the previous view, so its text must be read before
        // ButterKnife.bind replaces the field.
        if (myCompleteButton != null) {
            alreadyCorrectButtonText = myCompleteButton.getText().toString();
        }

        ButterKnife.bind(this, view);
        myRecyclerView.setHasFixedSize(true);
        // A grid with a span count of 1 lays rows out as a single vertical list.
        myLayoutManager = new GridLayoutManager(getContext(), 1);
        myRecyclerView.setLayoutManager(myLayoutManager);
        myRecyclerView.setItemAnimator(new DefaultItemAnimator());
        myRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(container.getContext()));
        myRecyclerView.setAdapter(myAdapter);

        // This resets the button text to skip when navigation is shown. The saved text is
        // therefore restored after it, not before.
        setNavigationShowing(myIsShowingNavigation);

        //Set the text in the button, if something reloads this (IE the configuration is changed
        //- i.e. rotation).
        if (alreadyCorrectButtonText != null) {
            myCompleteButton.setText(alreadyCorrectButtonText);
            // Only the continue text needs its style reapplied, since the layout default is used
            // otherwise.
            if (getResources().getString(R.string.continue_string).equals(alreadyCorrectButtonText)) {
                setButtonDrawableForContinueState();
            }
        }

        if (myQuestion != null) {
            setTitle(myQuestion.getTitle());
            setTitleIcon(R.drawable.ic_check_ico_32dp);
            setSubtitle();
            // setQuestion rebuilds the answered list, so it runs only when nothing is answered.
            // This keeps selections across a re-created view.
            if (myAdapter.getAnsweredAnswers().isEmpty()) {
                //Now that the adapter has been created and the view has been inflated and was attached to a context,
                //Set a question.
                setQuestion(myQuestion);
            }
        }

        return view;
    }

    public void setTitleIcon(int drawableResourceId) {
    }

    public void setSubtitle() {
        // myQuestion must be non-null. Only select types get a subtitle; other types leave the
        // subtitle view untouched.
        switch (myQuestion.getType()) {
            case RADIO_BUTTON:
            case SINGLE_SELECT:
                setSubtitleText(getString(R.string.subtitle_select_one));
                break;
            case CHECK_BOX:
            case MULTIPLE_SELECT:
                setSubtitleText(getString(R.string.subtitle_select_multiple));
                break;
            default:
                break;
        }
    }

    public void setSubtitleText(String text) {
        mylblQuestionSubTitle.setText(text);
        mylblQuestionSubTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myListener.getCategoryName();
    }

    private int getWindowHeight() {
        // Window height in pixels, or 0 without an activity
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement Callback, otherwise attaching throws.
        if (context instanceof Callback) {
            myListener = (Callback) context;
        }

        if (myListener == null) {
            throw new RuntimeException(
                    context.toString() + " must implement " + getClass() + ".OnCallback");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Callback methods must not be reached between detach and the next onAttach.
        myListener = null;
    }

    @OnClick(R.id.questions_btnComplete)
    void onBtnCompleteClick() {

        // Skip text triggers onSkipButtonPressed. Any other text reports the currently answered
        // entries along with this fragment's tag.
        if(!myCompleteButton.getText().equals(getString(R.string.skip))) {
            myListener.onAnswerAnswered(getTag(), myQuestion, myAdapter.getAnsweredAnswers());
        } else {
            myListener.onSkipButtonPressed();
        }
    }

    /**
     * Sets the current question to be displayed by configuring the question title & updating the
     * data in the {@link #myAdapter}.
     *
     * @param question The question to be displayed.
     */
    public void setQuestion(Question question) {
        // The question is also written into the arguments so onCreate restores it after
        // re-creation. This requires an arguments bundle. Previous selections are discarded.
        this.myQuestion = question;
        myAdapter.updateQuestion(myQuestion);
        getArguments().putParcelable(ARG_QUESTION, question);
    }

    /**
     * Sets the question title for the question that will be displayed to the user. This is extracted
     * from the {@link Question} that is being passed in {@link #setQuestion(Question)}
     *
     * @param title The question title.
     */
    public void setTitle(String title) {
        myLblQuestionTitle.setText(title);
    }

    @Override
    public void onAnswerAnswered(Question question, List<AnsweredAnswer> answeredAnswers) {
        // Forwards the adapter's single-select answer, tagged so the host can tell which fragment
        // answered.
        myListener.onAnswerAnswered(getTag(), question, answeredAnswers);
    }

    /**
     * Resets and re-displays the navigation when showing questions in sequence
     */
    public void setNavigationShowing(boolean show) {
        // The flag is persisted to the arguments for onCreate. When shown, the bottom padding
        // keeps the last row clear of the buttons.
        myIsShowingNavigation = show;

        myNavigation.setVisibility(View.VISIBLE);

        if (show) {
            myCompleteButton.setVisibility(View.VISIBLE);
            myCompleteButton.setText(getString(R.string.skip));
            myRecyclerView.setPadding(0, 0, 0, getResources()
                    .getDimensionPixelOffset(R.dimen.question_buttons_height_offset));
        } else {
            myNavigation.setVisibility(View.GONE);
            myCompleteButton.setVisibility(View.GONE);
            myRecyclerView.setPadding(0, 0, 0, 0);
        }

        getArguments().putBoolean(ARG_NAVIGATION_SHOWING, myIsShowingNavigation);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the fragment pauses.
        hideSoftKeyboard();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The title is hidden while the keyboard is visible. The null check covers calls made
        // while no view is bound.
        if (myVgTitle != null) {
            myVgTitle.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showSkipOnMultiSelectChecked(boolean show) {
        setCompleteButtonText(show);
    }

    @Override
    public void onAnswerWritten(boolean textIsEmpty) {
        setCompleteButtonText(textIsEmpty);
    }

    /**
     * Sets the text displayed in the complete button.
     */
    public void setCompleteButtonText(boolean isOrManySkip) {
        if (isOrManySkip) {
            myCompleteButton.setText(getString(R.string.skip));
            setButtonDrawableForSkipState();
        } else {
            myCompleteButton.setText(getString(R.string.continue_string));
            setButtonDrawableForContinueState();
        }
    }

    private void setButtonDrawableForSkipState() {
        myCompleteButton.setBackground(getResources()
                .getDrawable(R.drawable.btn_white_orange_border_selector, getContext().getTheme()));
        myCompleteButton
                .setTextColor(getResources().getColor(R.color.hipages_orange, getContext().getTheme()));
    }

    private void setButtonDrawableForContinueState() {
        myCompleteButton
                .setBackground(getResources().getDrawable(R.drawable.btn_orange_selector, getContext().getTheme()));
        myCompleteButton
                .setTextColor(getResources().getColor(android.R.color.white, getContext().getTheme()));
    }

    public interface Callback extends AnsweredQuestionCallback {

        void onSkipButtonPressed();

        String getCategoryName();
    }

}
