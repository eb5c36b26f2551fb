/*
 * Shows a configurable dialog with an optional title, image, description, up to two buttons, a
 * footer and an expandable details section. Every setting travels in the fragment arguments
 * Bundle, filled either by the static newInstance factories or by Builder through applyBuilder.
 * onCreateView reads that Bundle back to pick one of three layouts and fill the bound views, so
 * the dialog can be rebuilt from its arguments alone. Button taps go to the DialogInteraction
 * listener and then dismiss the dialog, while any other dismissal goes to the
 * DialogInteractionCancel found in onAttach. The myDismissDueToButtonPressed flag, set by the
 * button handlers and read in onDismiss, keeps these two paths apart.
 */
package com.mitetro.common.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.R;

import java.util.ArrayList;
import java.util.List;

public class HipagesDialog extends HipDialog {
	@BindView(R.id.hiDialog_lblTitle)
	TextView myTitleTv;

	@BindView(R.id.hiDialog_imgImage)
	ImageView myImageImg;

	@BindView(R.id.hiDialog_lblDesc)
	TextView myDescTv;

	@BindView(R.id.hiDialog_btnPositive)
	Button myPositiveBtn;

	@BindView(R.id.hiDialog_btnNegative)
	Button myNegativeBtn;

	@BindView(R.id.hiDialog_lblFooterText)
	TextView myFooterTv;

	@BindView(R.id.hiDialog_layoutMore)
	View myMoreView;

	@BindView(R.id.hiDialog_lblMoreTitle)
	TextView myMoreTitle;

	@BindView(R.id.hiDialog_lblMoreDescription)
	TextView myMoreDescription;

	/**
	 * Set to true by either button handler just before dismissing, so that onDismiss can tell a
	 * button dismissal from any other.
	 */
	private boolean myDismissDueToButtonPressed;

	private static final long ANIMATE_DURATION = 100;

	/** Can be used as a footer text to remove footer text **/
	public static final int NO_FOOTER_TEXT = -1;

	/** Can be used as positive and negative button text to remove button **/
	public static final int REMOVE_BUTTON = -1;

	private static final String ARG_TITLE = "TITLE";

	private static final String ARG_DESC = "DESC";

	private static final String ARG_POSITIVE = "POSITIVE";

	private static final String ARG_NEGATIVE = "NEGATIVE";

	private static final String ARG_IMAGE = "IMAGE";

	private static final String ARG_FOOTER_TEXT = "FOOTER_TEXT";

	private static final String ARG_LOGO_IN_TITLE = "LOGO_IN_TITLE";

	private static final String ARG_STACKED_BUTTONS = "STACKED_BUTTONS";

	private static final String ARG_MORE_TITLE = "MORE_TITLE";

	private static final String ARG_MORE_DESCRIPTION = "MORE_DESCRIPTION";

	private static final String ARG_POSITIVE_TEXT = "POSITIVE_TEXT";

	private static final String ARG_NEGATIVE_TEXT = "NEGATIVE_TEXT";

	private static final String ARG_BUTTONS_SAME_COLOR = "ARG_BUTTONS_SAME_COLOR";

	private static final String PROPERTY_MAX_LINES = "maxLines";

	/**
	 * Resolves the title resource right away with the application context and stores no image,
	 * footer or layout flags, so onCreateView falls back to the plain two-button layout.
	 */
	@Deprecated
	public static HipagesDialog newInstance(int titleText, String descText, int positiveText, int negativeText,
			Parcelable msg) {
		final HipagesDialog dialog = new HipagesDialog();
		final Bundle args = new Bundle();
		args.putString(ARG_TITLE, HipApplication.getAppContext().getString(titleText));
		args.putString(ARG_DESC, descText);
		args.putInt(ARG_POSITIVE, positiveText);
		args.putInt(ARG_NEGATIVE, negativeText);
		args.putParcelable("EXTRA", msg);
		dialog.setArguments(args);
		return dialog;
	}

    @Deprecated
    public static HipagesDialog newInstance(int titleText, String descText, int positiveText, int negativeText,
                                            int footerText, Parcelable msg) {
        // Passes image 0, which onCreateView treats as no image, and false for all three layout
        // flags.
        return newInstance(titleText, 0, descText, positiveText, negativeText, footerText,
                msg, false, false, false);
    }

	private static HipagesDialog newInstance(int titleText, int image, String descText, int positiveText, int negativeText,
			int footerText, Parcelable msg, boolean logoInTitle, boolean stackedButtons, boolean buttonsSameColor) {
		final HipagesDialog dialog = new HipagesDialog();
		final Bundle args = new Bundle();
		args.putString(ARG_TITLE, HipApplication.getAppContext().getString(titleText));
        args.putInt(ARG_IMAGE, image);
		args.putString(ARG_DESC, descText);
		args.putInt(ARG_POSITIVE, positiveText);
		args.putInt(ARG_NEGATIVE, negativeText);
		// The footer key is stored only for a real resource id; onCreateView shows the footer only
		// when the key is present, so NO_FOOTER_TEXT leaves the footer hidden.
		if (footerText != NO_FOOTER_TEXT) {
			args.putInt(ARG_FOOTER_TEXT, footerText);
		}
		args.putBoolean(ARG_LOGO_IN_TITLE, logoInTitle);
		args.putParcelable("EXTRA", msg);
		args.putBoolean(ARG_STACKED_BUTTONS, stackedButtons);
		args.putBoolean(ARG_BUTTONS_SAME_COLOR, buttonsSameColor);
		dialog.setArguments(args);
		return dialog;
	}

	/**
	 * Replaces the whole arguments Bundle with the builder's state, so it must run before the
	 * dialog is shown and before onCreateView reads the arguments.
	 */
	private void applyBuilder(final Builder builder) {
		final Bundle args = new Bundle();
		args.putString(ARG_TITLE, builder.myTitle);
		args.putInt(ARG_IMAGE, builder.myImage);
		// The description is stored after any format parameters have been applied, so onCreateView
		// only sees the final text.
		args.putString(ARG_DESC, builder.getBuiltDescString());
		args.putInt(ARG_POSITIVE, builder.myPositiveBtnTextId);
		args.putString(ARG_POSITIVE_TEXT, builder.myPositiveBtnText);
		args.putInt(ARG_NEGATIVE, builder.myNegativeBtnTextId);
		args.putString(ARG_NEGATIVE_TEXT, builder.myNegativeBtnText);
		if (builder.myFooterText != NO_FOOTER_TEXT) {
			args.putInt(ARG_FOOTER_TEXT, builder.myFooterText);
		}
		args.putBoolean(ARG_LOGO_IN_TITLE, builder.myLogoInTitle);
		args.putParcelable("EXTRA", builder.myExtra);
		args.putBoolean(ARG_STACKED_BUTTONS, builder.myStackedButtons);
		args.putBoolean(ARG_BUTTONS_SAME_COLOR, builder.myButtonsSameColor);
		args.putString(ARG_MORE_TITLE, builder.myMoreTitle);
		args.putString(ARG_MORE_DESCRIPTION, builder.myMoreDescription);
		// Stored under a literal key rather than one of the ARG_ constants.
		args.putBoolean("CAN_CANCEL_ON_TOUCH_OUTSIDE", builder.myCanCanceledOnTouchOutside);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_TITLE removes the window's own title bar, so the layout's title view is the
		// only title shown.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.noBoarderDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		final Bundle args = getArguments();
		// Layout choice: logo in title takes precedence, then stacked buttons, otherwise the
		// default layout.
		if (args.getBoolean(ARG_LOGO_IN_TITLE)) {
			if (args.getBoolean(ARG_STACKED_BUTTONS, false)) {
				// Fails fast because the logo-in-title layout offers no stacked-button form.
				throw new IllegalArgumentException("Stacked buttons not supported with logo in title.");
			}
			view = inflater.inflate(R.layout.dialog_hipages_with_logo_in_title, container, false);
		} else if (args.getBoolean(ARG_STACKED_BUTTONS, false)) {
			view = inflater.inflate(R.layout.dialog_hipages_stacked_buttons, container, false);
		} else {
			view = inflater.inflate(R.layout.dialog_hipages, container, false);
		}

		bindView(view);
		// A null title hides the title view entirely instead of leaving an empty row.
		if (args.getString(ARG_TITLE) != null) {
			myTitleTv.setText(args.getString(ARG_TITLE));
		} else {
			myTitleTv.setVisibility(View.GONE);
		}
        // An id of 0 leaves the image view as the layout defines it; only a non-zero id makes it
        // visible.
        if (args.getInt(ARG_IMAGE) != 0) {
            myImageImg.setImageResource(args.getInt(ARG_IMAGE));
            myImageImg.setVisibility(View.VISIBLE);
        }
		if (args.getString(ARG_DESC) != null) {
			myDescTv.setText(args.getString(ARG_DESC));
		} else {
			myDescTv.setVisibility(View.GONE);
		}
		final int positiveId = args.getInt(ARG_POSITIVE);
		final String positiveText = args.getString(ARG_POSITIVE_TEXT);
		// A string label wins over a resource id. Example: with the Builder default id of -1 and
		// setPositiveBtnText("OK"), positiveText is non-null, so the button shows "OK". With
		// neither set, the id stays REMOVE_BUTTON and the button is hidden.
		if (REMOVE_BUTTON == positiveId && null == positiveText) {
			myPositiveBtn.setVisibility(View.GONE);
		} else if (null == positiveText) {
			myPositiveBtn.setText(positiveId);
		} else {
			myPositiveBtn.setText(positiveText);
		}

		final int negativeId = args.getInt(ARG_NEGATIVE);
		final String negativeText = args.getString(ARG_NEGATIVE_TEXT);
		if (REMOVE_BUTTON == negativeId && null == negativeText) {
			myNegativeBtn.setVisibility(View.GONE);
		} else if (null == negativeText) {
			myNegativeBtn.setText(negativeId);
		} else {
			myNegativeBtn.setText(negativeText);
		}

		// Copies the positive button's full color state list, so the pressed and disabled colors
		// match as well.
		if (args.getBoolean(ARG_BUTTONS_SAME_COLOR, false)) {
			myNegativeBtn.setTextColor(myPositiveBtn.getTextColors());
		}

		myPositiveBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener is told before dismissal, and it receives the tag and extra held by
				// the dialog.
				if (myListener != null) {
					myListener.onPositiveClick(getTag(), myExtra);
				}
				// Must be set before dismissing, because onDismiss reads it to decide whether to
				// report a cancel.
				myDismissDueToButtonPressed = true;
				try {
					HipagesDialog.this.dismissAllowingStateLoss();
				} catch (final IllegalStateException ise) {
					// On failure the title and description text is gathered first, and then the
					// exception is rethrown unchanged.
					addTrackingOnDialogClick("Positive");
					throw ise;
				}
			}
		});
		myNegativeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (myListener != null) {
					myListener.onNegativeClick(getTag(), myExtra);
				}
				myDismissDueToButtonPressed = true;
				try {
					HipagesDialog.this.dismissAllowingStateLoss();
				} catch (final IllegalStateException ise) {
					addTrackingOnDialogClick("Negative");
					throw ise;
				}
			}
		});
		// The footer is shown only when the key exists, which applyBuilder and newInstance
		// guarantee only for a value other than NO_FOOTER_TEXT.
		if (args.containsKey(ARG_FOOTER_TEXT)) {
			myFooterTv.setVisibility(View.VISIBLE);
			myFooterTv.setText(args.getInt(ARG_FOOTER_TEXT));
		}

		// The details section appears only when both the title and the description are non-null;
		// if either is missing, the whole section keeps its layout visibility.
		if (args.getString(ARG_MORE_TITLE) != null && args.getString(ARG_MORE_DESCRIPTION) != null) {
			// We have more details to add
			myMoreView.setVisibility(View.VISIBLE);
			myMoreTitle.setText(args.getString(ARG_MORE_TITLE));
			// Adds underlining while keeping the existing paint flags.
			myMoreTitle.setPaintFlags(myMoreTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

			myMoreTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final int imageId;
					// The toggle reads the description's current visibility, so its first tap
					// depends on the visibility the layout gives it.
					if (HipagesDialog.this.myMoreDescription.getVisibility() == View.GONE) {
						// Not visible
						HipagesDialog.this.myMoreDescription.setVisibility(View.VISIBLE);
						HipagesDialog.this.myMoreDescription.animate().alpha(1f);
						imageId = R.drawable.ic_chevron_down_24dp;
					} else {
						HipagesDialog.this.myMoreDescription.animate().alpha(0f);
						HipagesDialog.this.myMoreDescription.setVisibility(View.GONE);
						imageId = R.drawable.ic_chevron_up_24dp;
					}
					// The chevron is placed at the end of the title, and any start, top or bottom
					// drawables are cleared.
					HipagesDialog.this.myMoreTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
							ContextCompat.getDrawable(getContext(), imageId), null);
				}
			});
			myMoreDescription.setText(args.getString(ARG_MORE_DESCRIPTION));
		}
		return view;
	}

	/**
	 * Builds the title followed by the description, and skips either one when its text is empty.
	 */
	private void addTrackingOnDialogClick(String source) {
		final StringBuilder builder = new StringBuilder();
		if (!TextUtils.isEmpty(myTitleTv.getText())) {
			builder.append(myTitleTv.getText());
		}
		if (!TextUtils.isEmpty(myDescTv.getText())) {
			builder.append(myDescTv.getText());
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Reports a cancel only for dismissals that did not come from a button, and only when a
		// cancel listener was found in onAttach.
		if (myCancelListener != null && !myDismissDueToButtonPressed) {
			myCancelListener.onCancel(myTag, myExtra);
		}
	}

	private DialogInteractionCancel myCancelListener;

	private String myTag;

	// ========================================================================================================================
	// Fragment Lifecycle Methods
	// ========================================================================================================================
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The tag is cached here so that onDismiss can pass it to the cancel listener.
		myTag = getTag();
		Fragment targetFragment = getParentFragment();
		// A parent fragment that implements the interface is preferred over the host activity; if
		// neither implements it, cancel callbacks are simply skipped.
		if (targetFragment != null && targetFragment instanceof DialogInteractionCancel) {
			myCancelListener = (DialogInteractionCancel) targetFragment;
		} else if (context instanceof DialogInteractionCancel) {
			myCancelListener = (DialogInteractionCancel) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Only the click listener is cleared here; it comes back only if setListener is called
		// again, for example by a Builder show method.
		myListener = null;
	}

	@Override
	public DialogInteraction getListener() {
		return myListener;
	}

	public void setListener(DialogInteraction listener) {
		myListener = listener;
	}

	/**
	 * Gathers the dialog settings. The dialog itself only reads them when one of the show methods
	 * copies them into a new dialog's arguments.
	 */
	public static class Builder {
		private String myTitle;
		private String myDesc;
		/**
		 * -1 equals REMOVE_BUTTON, so each button is hidden unless a text id or string is given.
		 */
		private int myPositiveBtnTextId = -1;
		private int myNegativeBtnTextId = -1;
		private String myPositiveBtnText;
		private String myNegativeBtnText;
		/**
		 * Defaults to NO_FOOTER_TEXT, so no footer key is stored unless setFooterText is called.
		 */
		private int myFooterText = NO_FOOTER_TEXT;
		private int myImage;
		private DialogInteraction myDialogInteraction;
		private boolean myLogoInTitle;
		private boolean myButtonsSameColor;
		private Parcelable myExtra;
		private boolean myStackedButtons;
		private String myMoreTitle;
		private String myMoreDescription;
		private boolean myCanCanceledOnTouchOutside = true;
		/**
		 * Format arguments for the description, applied in the order they were added.
		 */
		private List<String> myDescParams = new ArrayList<>();

		public Builder setTitle(String title) {
			myTitle = title;
			return this;
		}

		public Builder setTitle(@StringRes int titleResId) {
			// The resource is resolved right away, so the stored title is a plain string.
			return setTitle(HipApplication.getAppContext().getString(titleResId));
		}

		/**
		 * @param imageResId - drawable resource id
		 */
		public Builder setImage(@DrawableRes int imageResId) {
			myImage = imageResId;
			return this;
		}

		/**
		 * Sets positive button visible if parameter provided is not {@code #HipagesDialog.REMOVE_BUTTON}
		 * 
		 * @param msgResId
		 *            Resource id to be applied to positive button.
		 */
		public Builder setPositiveBtnText(@StringRes int msgResId) {
			myPositiveBtnTextId = msgResId;
			return this;
		}

		public Builder setPositiveBtnText(String text) {
			myPositiveBtnText = text;
			return this;
		}

		/**
		 * Sets negative button visible if parameter provided is not {@code #HipagesDialog.REMOVE_BUTTON}
		 * 
		 * @param msgResId
		 *            Resource id to be applied to negative button.
		 */
		public Builder setNegativeBtnText(@StringRes int msgResId) {
			myNegativeBtnTextId = msgResId;
			return this;
		}

		public Builder setNegativeBtnText(String text) {
			myNegativeBtnText = text;
			return this;
		}

		public Builder setLogoInTitle(boolean logoInTitle) {
			myLogoInTitle = logoInTitle;
			return this;
		}

		/**
		 * Sets footer text as visible if parameter provided is not {@code #HipagesDialog.NO_FOOTER_TEXT}
		 * 
		 * @param msgResId
		 *            Resource id to be applied to footer.
		 */
		public Builder setFooterText(@StringRes int msgResId) {
			myFooterText = msgResId;
			return this;
		}

		public Builder setDesc(String desc) {
			myDesc = desc;
			return this;
		}

		public Builder setDesc(@StringRes int descResId) {
			return setDesc(HipApplication.getAppContext().getString(descResId));
		}

		public Builder setButtonsSameColor(boolean buttonsSameColor) {
			myButtonsSameColor = buttonsSameColor;
			return this;
		}

		/** See {@link HipDialog#myExtra} **/
		public Builder setExtra(Parcelable extraObj) {
			myExtra = extraObj;
			return this;
		}

		/**
		 * Each call appends one more format argument rather than replacing the earlier ones.
		 */
		public Builder setDescParam(String descParam) {
			myDescParams.add(descParam);
			return this;
		}
        
        public Builder setDescParam(@StringRes int descParamResId) {
            return setDescParam(HipApplication.getAppContext().getString(descParamResId));
        }

		/**
		 * @param asStack
		 *            whether the buttons should be presented as a stack, i.e. one on top of the other
		 */
		public Builder setStackedButtons(boolean asStack) {
			myStackedButtons = asStack;
			return this;
		}

		public Builder setMoreDetails(String moreTitle, String moreDescription) {
			myMoreTitle = moreTitle;
			myMoreDescription = moreDescription;
			return this;
		}

		public Builder setMoreDetails(@StringRes int moreTitleResId, @StringRes int moreDescriptionResId) {
			return setMoreDetails(HipApplication.getAppContext().getString(moreTitleResId),
					HipApplication.getAppContext().getString(moreDescriptionResId));
		}

		public Builder setMyCanCanceledOnTouchOutside(boolean isCanCanceledOnTouchOutside) {
			myCanCanceledOnTouchOutside = isCanCanceledOnTouchOutside;
			return this;
		}

		public DialogInteraction getDialogInteraction() {
			return myDialogInteraction;
		}

		public Builder setDialogInteraction(DialogInteraction interaction) {
			myDialogInteraction = interaction;
			return this;
		}

		/**
		 * Shows the dialog only while the fragment is added, and returns null otherwise. Using the
		 * child fragment manager makes f the parent fragment, which onAttach checks first for a
		 * cancel listener.
		 */
		public HipagesDialog show(final Fragment f, final String tag) {
			if (f.isAdded()) {
				HipagesDialog dialog = new HipagesDialog();
				dialog.applyBuilder(Builder.this);
				dialog.setListener(myDialogInteraction);
				dialog.show(f.getChildFragmentManager(), tag);
				return dialog;
			}
			return null;
		}

		public HipagesDialog show(final HipActivity a, final String tag) {
			// Shows when the activity has not yet started or is not stopped, and returns null
			// otherwise.
			if (a.isBeforeStarted() || !a.isStopped()) {
				HipagesDialog dialog = new HipagesDialog();
				dialog.applyBuilder(Builder.this);
				dialog.setListener(myDialogInteraction);
				dialog.show(a.getSupportFragmentManager(), tag);
				return dialog;
			}
			return null;
		}

		/** This should only be used if you can guarantee that the activity isn't going to be stopped. */
		public HipagesDialog show(final FragmentActivity a, final String tag) {
			// Checks only that the activity is not destroyed or finishing, not whether its state
			// has been saved.
			if (!a.isDestroyed() && !a.isFinishing()) {
				HipagesDialog dialog = new HipagesDialog();
				dialog.applyBuilder(Builder.this);
				dialog.setListener(myDialogInteraction);
				dialog.show(a.getSupportFragmentManager(), tag);
				return dialog;
			}
			return null;
		}

		public HipagesDialog showAllowingStateLoss(final Fragment f, final String tag) {
			if (f.isAdded()) {
				HipagesDialog dialog = new HipagesDialog();
				dialog.applyBuilder(Builder.this);
				dialog.setListener(myDialogInteraction);
				// Committing with state loss allowed lets this work after the fragment's state has
				// been saved, but the dialog may then be missing after that state is restored.
				f.getChildFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
				return dialog;
			}
			return null;
		}
        
        private String getBuiltDescString() {
            // With no parameters, or with a null description, the text is returned as is, so a '%'
            // in an unparameterised description is left untouched.
            if (myDescParams.isEmpty() || myDesc == null) {
                return myDesc;
            }
            String[] params = new String[myDescParams.size()];
            params = myDescParams.toArray(params);
            // Example: the description "Hello %s, you have %s" with the parameters "there" and "3"
            // gives "Hello there, you have 3".
            return String.format(myDesc, (Object[]) params);
        }
	}
}
