/*
 * Shows a loading screen whose title comes from the fragment's arguments. newInstance stores the
 * title under ARG_TITLE, and onCreateView reads it back after inflating and binding the layout.
 * Because requireArguments throws when no bundle was set, the fragment has to be made through
 * newInstance. The description view is bound but never set here, so it keeps whatever the layout
 * gives it.
 */
package com.mitetro.consumer.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.consumer.android.R;

/**
 * Full-screen loading state with a title, shown while a sign-in link is checked.
 */
public class LoadingFragment extends HipFragment {
	private static final String ARG_TITLE = "ARG_TITLE";

	@BindView(R.id.loading_textTitle) TextView myTextTitle;
	@BindView(R.id.loading_textDescription) TextView myTextDescription;

	/**
	 * The title goes in the arguments bundle rather than a field, so it is still there when the
	 * system recreates the fragment.
	 */
	public static LoadingFragment newInstance(String title) {
		LoadingFragment fragment = new LoadingFragment();
		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_loading, container, false);
		bindView(view);
		myTextTitle.setText(requireArguments().getString(ARG_TITLE));
		return view;
	}
}
