/*
 * Shows one row per answer of a question and records the user's choices in a parallel list of
 * AnsweredAnswer objects, one for each answer at the same index. updateQuestion rebuilds both
 * lists, onCreateViewHolder picks a row layout from the question type, and onBindViewHolder
 * attaches click, text and focus handlers that update the matching AnsweredAnswer. Changes go to
 * an OnAnsweredListener: single-select taps report the chosen answers at once, while multi-select
 * taps and typed text only tell the listener whether to show its skip state.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitetro.common.android.EventTracking.EventBuilderExtensionsKt;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.pojo.Answer;
import com.mitetro.common.android.pojo.Question;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.widgets.RecyclerViewAdapter;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.AnsweredAnswer;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link RecyclerView.Adapter} that loads and display all the Answers for a question and manages
 * user's input for each Answer to accumulate in the list of AnsweredAnswers.
 */
public class QuestionAdapter extends RecyclerViewAdapter<QuestionAdapter.ViewHolder> {

    /**
     * The question which will be used to generate the answers.
     */
    private Question myQuestion;

    /**
     * The answers which we expect to be shown to the user.
     */
    private List<Answer> myAnswers = new ArrayList<>();

    /**
     * The answers which the user has selected / entered text.
     */
    private ArrayList<AnsweredAnswer> myAnsweredAnswers = new ArrayList<>();

    /**
     * The {@link OnAnsweredListener} to report when the answers have changed.
     */
    private OnAnsweredListener myListener;

    /**
     * Used only to get the input method service when a text answer gains focus, so setActivity
     * must be called before that can happen.
     */
    private Activity myActivity;

    public QuestionAdapter() {

    }

    public QuestionAdapter(Question question) {
        this();
        updateQuestion(question);
    }

    /**
     * Update the current set of {@link Answer}s based on the supplied {@link Question}.
     *
     * @param question The Question containing the answers.
     */
    public void updateQuestion(Question question) {
        myQuestion = question;
        // A null question leaves the adapter empty, so getItemCount returns 0.
        if (question == null) {
            myAnswers = new ArrayList<>();
        } else {
            myAnswers = question.getAnswers();
        }
        // Any earlier selections or typed text are discarded. Each answer gets a fresh
        // AnsweredAnswer at the same index, and onBindViewHolder relies on that to pair them by
        // position.
        myAnsweredAnswers = new ArrayList<>(myAnswers.size());
        for (Answer answer : myAnswers) {
            AnsweredAnswer answeredAnswer = new AnsweredAnswer();
            answeredAnswer.setQuestion(question);
            answeredAnswer.setAnswer(answer);
            answeredAnswer.setAnswered(answeredAnswer.isAnswered());
            myAnsweredAnswers.add(answeredAnswer);
        }
        // Rebinds every row so checkboxes and text fields show the new, blank state.
        notifyDataSetChanged();
    }

    public OnAnsweredListener getOnAnsweredListener() {
        return myListener;
    }

    /**
     * The listener must be set before the user can tap or type, because the handlers call it
     * without a null check.
     */
    public void setOnAnsweredListener(OnAnsweredListener listener) {
        this.myListener = listener;
    }

    public void setActivity(Activity activity) {
        myActivity = activity;
    }

    /**
     * viewType is ignored: every row uses the layout for the question's type, and any type not
     * listed here throws IllegalArgumentException.
     */
    @Override
    public QuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (myQuestion.getType()) {
            case RADIO_BUTTON:
            case SINGLE_SELECT:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_question_single_select, parent, false);
                return new QuestionAdapter.ViewHolder(view);
            case CHECK_BOX:
            case MULTIPLE_SELECT:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_question_chk, parent, false);
                return new QuestionAdapter.ViewHolder(view);
            case INPUT:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_question_txb, parent, false);
                return new QuestionAdapter.ViewHolder(view);
            case TEXTAREA:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_question_text_area, parent, false);
                View answertextLayout = view.findViewById(R.id.questions_answer);

                // In the text-area layout the answer view gets a focus listener that records a
                // press-field tracking event each time it gains focus.
                answertextLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            EventBuilderExtensionsKt.trackPressField(
                                    HipApplication.getAppContext().getAppServicesComponent().getEventBuilder(),
                                    ConsumerEventCategory.GET_QUOTES,
                                    ConsumerEventAction.ANSWER_QUESTION, "Answer Input", (new PlatformFeatureContext())
                                            .addValue(1,
                                                    EventPlatformContext.GET_QUOTES.toString()));
                        }
                    }
                });

                return new QuestionAdapter.ViewHolder(view);
            default:
                throw new IllegalArgumentException(
                        "The question type " + myQuestion.getType() + " is not a question type that is currently handled by " + QuestionFragment.class
                                .getSimpleName());

        }

    }

    @Override
    public int getItemCount() {
        return myAnswers.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Both lists are indexed by the same position, because updateQuestion builds them
        // together.
        final Answer answer = myAnswers.get(position);
        final AnsweredAnswer answeredAnswer = myAnsweredAnswers.get(position);
        holder.answer = answer;
        holder.answeredAnswer = answeredAnswer;

        answeredAnswer.setAnswer(answer);
        holder.lblTitle.setText(answer.getName());

        //First handle clicks on the whole of the viewholder / item.
        holder.mainView.setOnClickListener(new View.OnClickListener() {
            // The whole row is clickable. For single select, tapping answer B of A, B, C clears
            // all three, marks B and reports [B]. For multi select, the row toggles its checkbox
            // and copies the new state into the AnsweredAnswer.
            @Override
            public void onClick(View v) {
                switch (myQuestion.getType()) {
                    case RADIO_BUTTON:
                    case SINGLE_SELECT:
                        // Clears the flag and free text on every answer, so only the tapped one
                        // stays answered.
                        resetAnswers();
                        answeredAnswer.setAnswered(true);
                        myListener.onAnswerAnswered(myQuestion, getAnsweredAnswers());
                        break;
                    case CHECK_BOX:
                    case MULTIPLE_SELECT:
                        CompoundButton checkBox = (CompoundButton) holder.answerView;
                        checkBox.setChecked(!checkBox.isChecked());
                        answeredAnswer.setAnswered(checkBox.isChecked());
                        // This only switches between the skip and continue states; the chosen
                        // answers are read later through getAnsweredAnswers.
                        handleSkipButtonVisibility();
                        break;
                }
            }
        });

        //Now we have clicks for the "real" button or text box.
        if (holder.answerView != null) {
            if (holder.answerView instanceof EditText) {
                final EditText editText = (EditText) holder.answerView;
                // A recycled holder still carries the watcher for its previous answer. Removing it
                // first stops setText from writing this row's text into that other AnsweredAnswer.
                if (holder.textWatcher != null) {
                    editText.removeTextChangedListener(holder.textWatcher);
                }
                // The new watcher is not attached yet, so restoring the saved text here does not
                // fire onAnswerWritten.
                editText.setText(answeredAnswer.getFreeText());
                holder.textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any non-empty text marks the answer as answered. Clearing the field
                        // unmarks it and tells the listener the text is empty, for example so the
                        // button shows skip.
                        answeredAnswer.setAnswered(s.length() > 0);
                        answeredAnswer.setFreeText(s.toString());
                        myListener.onAnswerWritten(s.length() == 0);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                editText.addTextChangedListener(holder.textWatcher);
                // When the field gains focus the soft keyboard is requested explicitly, which
                // needs myActivity to have been set.
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        Log.d("FOCUSTEST", "Focus " + hasFocus);
                        if (hasFocus) {
                            InputMethodManager inputMethodManager = (InputMethodManager) myActivity
                                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
                            inputMethodManager.showSoftInput(
                                    editText,
                                    0
                            );
                        }
                    }
                });

            } else if (holder.answerView instanceof CompoundButton) {
                ((CompoundButton)holder.answerView).setChecked(answeredAnswer.isAnswered());
            }
        }

    }

    /**
     * Gets a list of the {@link AnsweredAnswer}s which are flagged as the answer has been answered.
     *
     * @return A List of {@link AnsweredAnswer} which the user has answered as per the list
     * {@link #myAnsweredAnswers}.
     */
    List<AnsweredAnswer> getAnsweredAnswers() {
        // Builds a new list on each call, in answer order. Changing the list does not affect the
        // adapter, but its elements are the adapter's own objects.
        List<AnsweredAnswer> answeredAnswers = new ArrayList<>();
        for (AnsweredAnswer answer : myAnsweredAnswers) {
            if (answer.isAnswered()) {
                answeredAnswers.add(answer);
            }
        }
        return answeredAnswers;
    }

    /**
     * Gets a boolean value indicating if the adapter currently has atleast one
     * {@link AnsweredAnswer}.
     *
     * @return True if the adapter holds atleast one {@link AnsweredAnswer}; otherwise False.
     */
    boolean hasAnsweredAnyAnswer() {
        // True once at least one AnsweredAnswer is flagged, whether by a tap or by non-empty text.
        return !getAnsweredAnswers().isEmpty();
    }

    /**
     * Tells the listener to show skip when nothing is answered and to hide it otherwise; for
     * example, unchecking the last checked box gives show = true.
     */
    private void handleSkipButtonVisibility() {
        if (getAnsweredAnswers().size() > 0) {
            myListener.showSkipOnMultiSelectChecked(false);
        } else {
            myListener.showSkipOnMultiSelectChecked(true);
        }
    }

    /**
     * Resets the list of {@link #myAnsweredAnswers} back to a state which nothing has been answered.
     */
    private void resetAnswers() {
        for (AnsweredAnswer answeredAnswer : myAnsweredAnswers) {
            answeredAnswer.setFreeText(null);
            answeredAnswer.setAnswered(false);
        }
    }

    /**
     * Holds the views of one row plus the answer currently bound to it. A holder is reused for
     * different positions, so answer, answeredAnswer and textWatcher are replaced on each bind.
     */
    static class ViewHolder extends RecyclerViewAdapter.ViewHolder {

        Answer answer;
        AnsweredAnswer answeredAnswer;
        /**
         * Kept so the next bind can detach this watcher before it attaches a new one.
         */
        TextWatcher textWatcher;
        @BindView(R.id.questions_lblAnswerName)
        TextView lblTitle;

        /**
         * A checkbox, radio button or text field, depending on the layout; it may be null for a
         * layout without one.
         */
        @BindView(R.id.questions_answer)
        View answerView;

        /**
         * The row's root view, which receives the whole-row click.
         */
        View mainView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mainView = itemView;
        }
    }

    /**
     * Implemented by QuestionFragment, which forwards answered answers to its own callback and
     * turns the two boolean calls into skip or continue text on its complete button.
     */
    public interface OnAnsweredListener {
        void onAnswerAnswered(Question question, List<AnsweredAnswer> answeredAnswers);

        /**
         * show is true when no answer is checked, and textIsEmpty below is true when the field was
         * cleared.
         */
        void showSkipOnMultiSelectChecked(boolean show);

        void onAnswerWritten(boolean textIsEmpty);
    }
}
