/*
 * Shows the address that a forgotten-password e-mail was sent to, read from the ARG_EMAIL argument
 * that newInstance sets, and wires two taps. The back button hands off to the activity's own back
 * handling. The assistance label opens DialogAssistanceFragment over the current screen.
 */
package com.mitetro.consumer.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.consumer.android.R;

/**
 * Shown after a forgotten-password e-mail is sent: names the address, goes back to the login form, or
 * offers help when the e-mail doesn't arrive.
 */
public class VerifyEmailFragment extends HipFragment {
	private static final String ARG_EMAIL = "ARG_EMAIL";

	@BindView(R.id.verifyEmail_lblEmail) TextView myLblEmail;

	public static VerifyEmailFragment newInstance(String email) {
		VerifyEmailFragment fragment = new VerifyEmailFragment();
		Bundle args = new Bundle();
		args.putString(ARG_EMAIL, email);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_verify_email, container, false);
		bindView(view);
		// requireArguments throws if the fragment was not made through newInstance.
		myLblEmail.setText(requireArguments().getString(ARG_EMAIL));
		return view;
	}

	@OnClick(R.id.verifyEmail_btnBack)
	void onBackButtonClick() {
		// Goes wherever the system Back would from here, instead of the fragment choosing a
		// destination itself.
		requireActivity().onBackPressed();
	}

	@OnClick(R.id.verifyEmail_lblAssistance)
	void onAssistanceClick() {
		// The parent fragment manager holds the dialog under this tag; each tap shows a new
		// instance.
		new DialogAssistanceFragment().show(getParentFragmentManager(), "DialogAssistance");
	}
}
