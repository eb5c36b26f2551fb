/*
 * Shows a list of icon-and-text options in a bottom sheet and reports the id of the tapped one to
 * the host. newInstance stores the options as parcelable arguments, onCreate reads them back, and
 * onCreateView inflates one row per option, keeping each DialogItem as its row's tag. onAttach
 * picks the host that receives the choice, preferring the Activity over a parent fragment, and the
 * sheet is forced fully expanded each time it shows.
 */
package com.mitetro.consumer.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitetro.consumer.android.R;

import java.util.ArrayList;

public class OptionsDialog extends BottomSheetDialogFragment {

	public static final String ARG_OPTIONS = "OPTIONS";

	public interface OptionClick {
		void onOptionClicked(int optionId);
	}

	/**
	 * An option carried through the fragment arguments; only itemId, displayString and displayIcon
	 * are written to the Parcel.
	 */
	public static class DialogItem implements Parcelable {

		public int itemId;
		public String displayString;
		public int displayIcon;

		public DialogItem(int itemId, String displayString, int displayIcon){
			this(itemId, displayString, displayIcon, false);
		}

		public DialogItem(int itemId, String displayString, int displayIcon, boolean isEnabled) {
			this.itemId = itemId;
			this.displayString = displayString;
			this.displayIcon = displayIcon;
		}

		/**
		 * Reads the fields in the order writeToParcel writes them (int, string, int); changing one
		 * side without the other scrambles restored items.
		 */
		protected DialogItem(Parcel in) {
			itemId = in.readInt();
			displayString = in.readString();
			displayIcon = in.readInt();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(itemId);
			dest.writeString(displayString);
			dest.writeInt(displayIcon);
		}

		public static final Creator<DialogItem> CREATOR = new Creator<DialogItem>() {
			@Override
			public DialogItem createFromParcel(Parcel in) {
				return new DialogItem(in);
			}

			@Override
			public DialogItem[] newArray(int size) {
				return new DialogItem[size];
			}
		};
	}

	private ArrayList<DialogItem> myOptions;
	private OptionClick myListener;
	@BindView(R.id.dialogOptions_lvsOptions) ViewGroup myListView;

	/**
	 * Options travel in a Bundle so they survive fragment re-creation; a fragment made any other
	 * way has null arguments, and onCreate then fails.
	 */
	public static OptionsDialog newInstance(ArrayList<DialogItem> options) {
		OptionsDialog fragment = new OptionsDialog();

		// Supply arguments to the fragment
		Bundle args = new Bundle();
		args.putParcelableArrayList(ARG_OPTIONS, options);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		myOptions = getArguments().getParcelableArrayList(ARG_OPTIONS);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_options, container, false);
		ButterKnife.bind(this, v);

		for (DialogItem item : myOptions) {
			// Each row is inflated without attaching so it can be filled in before addView, and
			// its tag lets the shared click handler find its item.
			View opView = inflater.inflate(R.layout.lsv_item_menu_options, myListView, false);
			((ImageView)opView.findViewById(R.id.menuOption_icon)).setImageResource(item.displayIcon);
			((TextView)opView.findViewById(R.id.menuOption_text)).setText(item.displayString);
			opView.setTag(item);
			opView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The sheet is dismissed first, then the host is given the itemId of the
					// DialogItem stored in the tapped row's tag.
					dismiss();
					myListener.onOptionClicked(((DialogItem)v.getTag()).itemId);
				}
			});
			myListView.addView(opView);
		}
		return v;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		BottomSheetDialog dlg = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
		dlg.setCanceledOnTouchOutside(true);
		// On show, the sheet behaviour is set to expanded so a long option list appears in full
		// rather than at the peek height.
		dlg.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				BottomSheetDialog d = (BottomSheetDialog) dialog;

				FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
				BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
			}
		});
		return dlg;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// This makes sure that the container activity or parent fragment has implemented
		// the callback interface. If not, it throws an exception
		if (context instanceof OptionsDialog.OptionClick) {
			myListener = (OptionsDialog.OptionClick) context;
		} else {
			// Reached only when the Activity doesn't implement OptionClick; a parent fragment that
			// does becomes the listener instead.
			Fragment xFrag = getParentFragment();
			if (xFrag != null && xFrag instanceof OptionsDialog.OptionClick) {
				myListener = (OptionsDialog.OptionClick) xFrag;
			}
		}

		if (myListener == null) {
			// Otherwise, we're not implementing the listener
			throw new RuntimeException(context.toString()
					+ " or a target fragment must implement MessagesFragment.OnCallback");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the dialog keeps no reference to its host once detached.
		myListener = null;
	}
}
