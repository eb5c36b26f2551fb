package com.mitetro.consumer.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.mitetro.common.android.ui.HipDialog;
import com.mitetro.consumer.android.R;

/**
 * Tells a user who didn't get the sign-in e-mail what to try; closes on its button.
 */
public class DialogAssistanceFragment extends HipDialog {

	/** Its callers pass nothing; HipDialog reads an arguments bundle. */
	public DialogAssistanceFragment() {
		setArguments(new Bundle());
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_assistance, container, false);
		bindView(view);
		return view;
	}

	@OnClick(R.id.dialogAssistance_btnClose)
	void onDialogClose() {
		dismiss();
	}
}
