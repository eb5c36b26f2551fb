/*
 * Shows a progress bar whose maximum and starting position come from the arguments set by
 * newInstance. onCreate reads them, onCreateView applies the maximum, and onViewCreated posts the
 * starting position through a Handler. setProgress can move the bar later, but only once the view
 * is bound.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitetro.consumer.android.R;

public class ProgressFragment extends Fragment
{
    private static final int DEFAULT_MAX_VALUE = 100;
    private static final String EXTRA_MAX_PROGRESS = "MAX_PROGRESS";
    private static final String EXTRA_CURRENT_PROGRESS = "CURRENT_PROGRESS";

    @BindView(R.id.progresss_progress) ProgressBar myProgressBar;
    /**
     * Created with the fragment and tied to the looper of the thread that constructs it.
     */
    Handler progressBarHandler = new Handler();
    private int myMaxProgress;
    private int myCurrentProgress;


    public static ProgressFragment newInstance(final int maxValue, final int currentProgress)
    {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MAX_PROGRESS, maxValue);
        bundle.putInt(EXTRA_CURRENT_PROGRESS, currentProgress);
        final ProgressFragment fragment = new ProgressFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public ProgressFragment()
    {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            // The default of 100 applies only when the key is missing. Without any arguments at
            // all, both values stay 0.
            myMaxProgress = getArguments().getInt(EXTRA_MAX_PROGRESS, DEFAULT_MAX_VALUE);
            myCurrentProgress = getArguments().getInt(EXTRA_CURRENT_PROGRESS);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState)
    {
        final View root = inflater.inflate(R.layout.fragment_progress, parent, false);
        ButterKnife.bind(this, root);

        // The maximum is applied first, so a later progress value is measured against it.
        myProgressBar.setMax(myMaxProgress);
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Posting delays the initial progress until after onViewCreated returns, rather than
        // applying it during view creation.
        progressBarHandler.post(new Runnable()
        {
            public void run()
            {
                setProgress(myCurrentProgress);
            }
        });
    }

    public void setProgress(int progressIndex)
    {
        // Requires the bound view. Before onCreateView, myProgressBar is null.
        myProgressBar.setProgress(progressIndex);
    }

    private int getCurrentPercentage()
    {
        // Multiplies before dividing so integer division does not truncate small ratios to 0. For
        // example, progress 3 of max 8 gives 300 / 8 = 37.
        final int currentValue = myProgressBar.getProgress() * 100;
        return currentValue / myProgressBar.getMax();
    }
}
