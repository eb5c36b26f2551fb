package com.mitetro.consumer.android.ui.getquotes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.consumer.android.R;

/**
 * Shows the top image only when the root has enough spare height over the category list. Otherwise
 * it hides the image and pads the list.
 */
public class GetQuotesMainFragment extends HipFragment implements ViewTreeObserver.OnGlobalLayoutListener {

	View myView;

	//Minimum gap in px between the root and the category list heights needed to show the top image
	int MIN_HEIGHT_GAP_TO_SHOW_IMAGE = 530;

	//The number of layout passes we're going to check. This is to avoid the
	//Fragment checking for the view height after every draw
	int LAYOUT_DRAW_CALL_MAX_COUNT = 3;
	/**
	 * Never reset. Calls one to three run the height check, and the fourth removes the listener.
	 */
	int myOnGlobalLayoutCallCounter = 0;

	@BindView(R.id.catSelect_vgMain)
	FrameLayout myCategoryListLayout;

	@BindView(R.id.catSelect_root)
	RelativeLayout myCategoryRootLayout;

	@BindView(R.id.catSelect_imgTopImage)
	ImageView myCategoryTopImage;

	private int myHeightGap;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_get_quotes_main, container, false);
		ButterKnife.bind(this, view);
		myView = view;
		myView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		return view;
	}

	private boolean showCategoryTopImage() {
		// Example: root 1800 px and list 1000 px give a gap of 800 px, which is above 530, so the
		// image shows.
		myHeightGap = myCategoryRootLayout.getHeight() - myCategoryListLayout.getHeight();
		return myHeightGap > MIN_HEIGHT_GAP_TO_SHOW_IMAGE;
	}

	@Override
	public void onGlobalLayout() {

		myOnGlobalLayoutCallCounter++;

		if(myOnGlobalLayoutCallCounter <= LAYOUT_DRAW_CALL_MAX_COUNT) {
			//If we have enough space to display the image, then display it, otherwise hide it
			// and align the category picker in the middle of the screen.
			if (showCategoryTopImage()) {
				myCategoryTopImage.setVisibility(View.VISIBLE);
			} else {
				myCategoryTopImage.setVisibility(View.INVISIBLE);
				// Bottom padding is half the gap, for example 400 px of gap gives 200 px.
				// INVISIBLE keeps the image's layout space.
				myCategoryListLayout.setPadding(0, 0, 0,  myHeightGap /2);
			}
		}
		else {
			//We've called it enough times, time to stop!
			myView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
	}

}
