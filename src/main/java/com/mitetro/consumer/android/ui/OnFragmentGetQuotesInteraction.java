package com.mitetro.consumer.android.ui;

/**
 * Implemented by the screen that hosts a fragment offering "get quotes": the fragment asks it to
 * start the get-quotes flow.
 */
public interface OnFragmentGetQuotesInteraction {
	void onNavigateGetQuotes();
}
