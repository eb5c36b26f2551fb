/*
 * Shows a list of strings from an array resource and reports the tapped row to an OnCallback.
 * newInstance stores the title resource, the array resource and a Parcelable message in the
 * arguments, and onCreateView reads them back to fill the title and the list. onAttach finds the
 * callback on the host or the parent fragment and throws if neither implements it, so a tap can
 * always be delivered. Each tap reports the tag, the row position and the message, then dismisses
 * the dialog.
 */
package com.mitetro.common.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mitetro.common.android.R;

/**
 * This class lets you create a list dialog. The results are delivered through the interface {@link OnCallback}.
 */
public class HipagesListDialog extends DialogFragment {
	public static final String ARG_TITLE_RES = "TITLE_RES";

	public static final String ARG_ARRAY_RES = "ARRAY_RES";

	public static final String ARG_MSG = "MSG";

	/**
	 * The message is kept in the arguments and is handed back unchanged with every item click.
	 */
	public static HipagesListDialog newInstance(int titleResId, @ArrayRes int arrayId, Parcelable msg) {
		final HipagesListDialog dialog = new HipagesListDialog();
		final Bundle args = new Bundle();
		args.putInt(ARG_TITLE_RES, titleResId);
		args.putInt(ARG_ARRAY_RES, arrayId);
		args.putParcelable(ARG_MSG, msg);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.noBoarderDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.dialog_hipages_list, container, false);

		final TextView titleView = view.findViewById(R.id.hiDialogList_lblTitle);
		titleView.setText(getArguments().getInt(ARG_TITLE_RES));
		int arrayId = getArguments().getInt(ARG_ARRAY_RES);
		// The adapter shows the array entries in resource order, so a reported position indexes
		// straight into that array.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.lsv_item_simple_text,
				getResources().getStringArray(arrayId));
		ListView lsv = view.findViewById(R.id.hiDialogList_lsvItems);
		lsv.setAdapter(adapter);
		lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The message is read from the arguments at tap time, so it is the same object in
				// every callback.
				Parcelable msg = getArguments().getParcelable(ARG_MSG);
				myListener.onMsgOptionClick(getTag(), position, msg);
				// The callback runs before dismissal, so the dialog is still attached while the
				// listener handles the tap.
				dismiss();
			}
		});
		return view;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Tapping outside the dialog closes it without any callback.
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	// ========================================================================================================================
	// Listener
	// ========================================================================================================================
	private OnCallback myListener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Unlike HipagesDialog, the host context is checked before the parent fragment.
		if (context instanceof OnCallback) {
			myListener = (OnCallback) context;
		} else {
			final Fragment targetFragment = getParentFragment();
			if (targetFragment != null && targetFragment instanceof OnCallback) {
				myListener = (OnCallback) targetFragment;
			}
		}
		// A missing callback fails at attach time rather than at the first tap.
		if (myListener == null) {
			throw new RuntimeException(context.toString()
					+ " or a target fragment must implement MessagesFragment.OnCallback");
		}
	}

	public interface OnCallback {

		/**
		 * position is the zero-based index of the tapped row within the array resource.
		 */
		void onMsgOptionClick(String dialogTag, int position, Parcelable msg);
	}
}
