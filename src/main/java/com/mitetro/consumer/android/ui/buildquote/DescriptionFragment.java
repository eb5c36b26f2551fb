/*
 * A get-quotes screen where the user types a job description. The hosting context must implement
 * Callback. The complete button calls onDescriptionComplete, and every pause hands the current
 * text to onCaptureDescription. Text given through setDescription before the view is built is
 * shown when the view is created, and the complete button stays enabled only while the field is
 * non-empty. When the keyboard is visible the title is hidden. Focus on the field, the button and
 * back presses are tracked with the get-quotes context.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.common.android.ui.OnBackPressedListener;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class DescriptionFragment extends HipFragment implements KeyboardVisibilityEventListener, OnBackPressedListener
{
    @BindView(R.id.jobDesc_vgTitle) View myVgTitle;
    @BindView(R.id.jobDesc_text) EditText myEditText;
    @BindView(R.id.jobDesc_btnComplete) Button myBtnComplete;

    /**
     * Set in onAttach and cleared in onDetach. Calls through it are valid only while the fragment
     * is attached.
     */
    private Callback myListener;
    /**
     * Read only in onCreateView, so calling setDescription after the view exists does not change
     * the text shown.
     */
    private String myDescription;

    @OnClick(R.id.jobDesc_btnComplete)
    void onCompleteClick()
    {
        // The host is notified before the event is tracked.
        myListener.onDescriptionComplete();

        trackPressButton(ConsumerEventCategory.GET_QUOTES, ConsumerEventAction.DESCRIBE_JOB, "Continue", new PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString()));
    }

    public interface Callback
    {
        void onDescriptionComplete();

        void onCaptureDescription(String description);
    }

    public DescriptionFragment()
    {
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Hides the keyboard and then pushes the current text to the host. The host therefore
        // holds the latest description whenever the screen is paused, for example when it is left.
        hideSoftKeyboard();
        myListener.onCaptureDescription(myEditText.getText().toString());
    }

    public static DescriptionFragment newInstance()
    {
        return new DescriptionFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState)
    {
        final View root = inflater.inflate(R.layout.fragment_job_description, parent, false);
        ButterKnife.bind(this, root);

        // If setDescription was never called, the value is null and the field starts empty.
        myEditText.setText(myDescription);
        // Sets the starting state, because the watcher below reacts only to later edits. For
        // example, restored text "Fix tap" enables the button, while an empty field disables it.
        myBtnComplete.setEnabled(myEditText.getText().length() > 0);
        myEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
            {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
            {
                // Re-evaluated on each edit. Deleting the last character disables the button
                // again.
                myBtnComplete.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(final Editable s)
            {

            }
        });

        return root;
    }

    @Override
    public void onAttach(final Context context)
    {
        super.onAttach(context);
        // Only a context that implements Callback is accepted as the listener.
        if (context instanceof Callback)
        {
            myListener = (Callback) context;
        }

        // Because onDetach clears the listener, this is null whenever the context is not a
        // Callback, and attaching then fails with a RuntimeException.
        if (myListener == null)
        {
            throw new RuntimeException(context.toString() + " must implement " + getClass() + ".OnCallback");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        myListener = null;
    }

    @OnFocusChange(R.id.jobDesc_text)
    void onDescriptionFocusChange(final boolean hasFocus)
    {
        // Only gaining focus is tracked. Losing focus sends nothing.
        if (hasFocus)
        {
            trackPressField(ConsumerEventCategory.GET_QUOTES, ConsumerEventAction.DESCRIBE_JOB, "Description Input", new PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString()));

        }
    }

    @Override
    public boolean onBackPressed()
    {
        trackPressButton(ConsumerEventCategory.GET_QUOTES, ConsumerEventAction.DESCRIBE_JOB, "Back", new PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString()));

        // Returns false after tracking. The back press is not otherwise handled here.
        return false;
    }

    @Override
    public void onVisibilityChanged(final boolean visible)
    {
        // A visible keyboard hides the title completely (GONE), which frees its space for the text
        // field. Hiding the keyboard shows the title again.
        myVgTitle.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void setDescription(final String description)
    {
        myDescription = description;
    }

    @Override
    public String getScreenViewName()
    {
        return EventScreenNames.JOB_DESCRIPTION.toString();
    }

    @Override
    public EventContext[] getScreenContexts()
    {
        return new EventContext[] {new PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString())};
    }
}
