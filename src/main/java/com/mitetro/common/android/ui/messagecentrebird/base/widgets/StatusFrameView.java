/*
 * Switches one overlay between a progress panel and an alert panel from its inflated binding. Each
 * show method makes the frame visible and hides the other panel, so only one panel shows. hide
 * removes the whole frame and leaves the panels as they were.
 */
package com.mitetro.common.android.ui.messagecentrebird.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mitetro.common.android.databinding.SbViewStatusFrameBinding;

/**
 * Covers a list while it loads (a spinner) or after it failed (a message); hidden otherwise.
 */
public class StatusFrameView extends FrameLayout {
    private final SbViewStatusFrameBinding myBinding;

    public StatusFrameView(Context context) {
        this(context, null);
    }

    public StatusFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        myBinding = SbViewStatusFrameBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void showProgress() {
        setVisibility(View.VISIBLE);
        myBinding.alertPanel.setVisibility(View.GONE);
        myBinding.progressPanel.setVisibility(View.VISIBLE);
    }

    public void showError(String text) {
        setVisibility(View.VISIBLE);
        myBinding.progressPanel.setVisibility(View.GONE);
        // The text is set before the alert panel shows. A later showProgress hides the panel but
        // keeps this text.
        myBinding.ivAlertText.setText(text);
        myBinding.alertPanel.setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
