package com.mitetro.consumer.android.pojo;

/**
 * Remembers the furthest quote step reached, starting at CATEGORY; it never moves back.
 */
public class QuoteProgressTracker {

	private QuoteProgress myMaxProgress = QuoteProgress.CATEGORY;

	public QuoteProgress getMaxProgress() {
		return myMaxProgress;
	}

	public void incrementProgress(QuoteProgress aNewProgress) {

		// Only increase the progress level if it is greater than the existing progress level.
		if (aNewProgress.ordinal() > myMaxProgress.ordinal()) {
			myMaxProgress = aNewProgress;
		}
	}
}
