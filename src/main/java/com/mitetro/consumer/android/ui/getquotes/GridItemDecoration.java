package com.mitetro.consumer.android.ui.getquotes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a horizontal line along the bottom of every visible child. It also draws full-height
 * vertical lines right of the first mColumnCount - 1 children.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

	private static final String TAG = "DividerItem";

	private static final int[] ATTRS = new int[]{
			android.R.attr.listDivider
	};

	private Drawable mDivider;

	private final int mColumnCount;

	private final Rect mBounds = new Rect();

	/**
	 * Initializes a new instance of the GridItemDecoration class
	 *
	 * @param context     Context used to resolve the theme's list divider
	 * @param columnCount Number of columns to show in the grid
	 */
	public GridItemDecoration(Context context, int columnCount) {
		// The theme's listDivider is only a default that setDrawable replaces. The TypedArray is
		// recycled after reading.
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		mDivider = a.getDrawable(0);
		if (mDivider == null) {
			Log.w(TAG, "@android:attr/listDivider was not set in the theme used for this "
					+ "DividerItemDecoration. Please set that attribute all call setDrawable()");
		}
		mColumnCount = columnCount;
		a.recycle();
	}

	/**
	 * Setter for the drawable uses as a divider.
	 *
	 * @param drawable The drawable to use
	 */
	public void setDrawable(Drawable drawable) {
		mDivider = drawable;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// Without a layout manager or a divider there is nothing to measure or draw.
		if (parent.getLayoutManager() == null || mDivider == null) {
			return;
		}
		drawVertical(c, parent);
		drawHorizontal(c, parent);
	}

	/**
	 * Draws vertical dividers between each item at the bottom edge
	 *
	 * @param c      Canvas onto which the dividers will be drawn
	 * @param parent RecyclerView being cast to a grid
	 */
	private void drawVertical(Canvas c, RecyclerView parent) {
		// save and restore keep the clip from leaking into later drawing on this canvas.
		c.save();

		final int left;
		final int right;
		int top;
		int bottom;

		//noinspection AndroidLintNewApi
		if (parent.getClipToPadding()) {
			left = parent.getPaddingLeft();
			right = parent.getWidth() - parent.getPaddingRight();
			top = parent.getPaddingTop();
			bottom = parent.getHeight() - parent.getPaddingBottom();
			c.clipRect(left, top, right, bottom);
		} else {
			left = 0;
			right = parent.getWidth();
		}

		final int childCount = parent.getChildCount();

		for (int i = 0; i < childCount; ++i) {
			final View child = parent.getChildAt(i);
			if (child == null) {
				continue;
			}

			parent.getDecoratedBoundsWithMargins(child, mBounds);
			// Adding translationY keeps the line attached to a child while it animates.
			bottom = mBounds.bottom + Math.round(child.getTranslationY());
			// The line sits inside the child's bottom edge, filling its last intrinsic-height
			// pixels.
			top = bottom - mDivider.getIntrinsicHeight();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}

		c.restore();
	}

	/**
	 * Draws horizontal dividers between each item at the right edge
	 *
	 * @param c      Canvas onto which the dividers will be drawn
	 * @param parent RecyclerView being cast to a grid
	 */
	private void drawHorizontal(Canvas c, RecyclerView parent) {
		c.save();

		int top;
		int bottom;
		int right;
		int left;

		//noinspection AndroidLintNewApi
		if (parent.getClipToPadding()) {
			top = parent.getPaddingTop();
			bottom = parent.getHeight() - parent.getPaddingBottom();
			left = parent.getPaddingLeft();
			right = parent.getWidth() - parent.getPaddingRight();
			c.clipRect(left, top, right, bottom);
		} else {
			top = 0;
			bottom = parent.getHeight();
		}

		// Draw the vertical dividers to the right of every column but the last
		for (int i = 0; i < mColumnCount - 1; i++) {
			final View child = parent.getChildAt(i);
			if (child == null) {
				continue;
			}

			parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
			right = mBounds.right + Math.round(child.getTranslationX());
			left = right - mDivider.getIntrinsicWidth();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}

		c.restore();
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Without a divider no space is reserved around items.
		if (mDivider == null) {
			outRect.set(0, 0, 0, 0);
			return;
		}

		outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());

		outRect.right = mDivider.getIntrinsicWidth();
	}
}
