package com.mitetro.common.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.mitetro.common.android.R;
import com.mitetro.common.android.widgets.FontMgr;

public class ViewUtils {
  public static final int TEXTVIEW_DRAWABLE_INDEX_LEFT = 0;

  /**
   * resId is a theme attribute resolved against the context's theme. Returns null when the
   * attribute is unset. The Drawable outlives the recycled TypedArray.
   */
  public static Drawable getDrawableFromAttribute(Context context, int resId) {
    TypedArray a = context.obtainStyledAttributes(new int[]{resId});
    Drawable drawable = a.getDrawable(0);
    a.recycle();

    return drawable;
  }

  /**
   * Inflate a view with a progress bar on top of it.
   *
   * @param context - the inflate context
   * @param layout  - the content layout to inflate
   * @param parent  - the parent used for the layout params of the progress frame
   *
   * @return - the layout view inflated
   */
  public static View inflateWithProgressBar(Context context, int layout, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);

    ViewGroup progressFrame = (ViewGroup) inflater.inflate(R.layout.progressbar_addon, parent,
        false);

    // Inflated with progressFrame as parent only to get its layout params. Adding it at index 0
    // draws it beneath the frame's progress views.
    View mainContent = inflater.inflate(layout, progressFrame, false);
    progressFrame.addView(mainContent, 0);

    // Returns the frame, not the content view.
    return progressFrame;
  }

  public static void showToastIfAdded(Fragment fragment, String text) {
    // isAdded guards against getContext returning null after detach. Empty text shows nothing.
    if (fragment.isAdded()) {
      if (!TextUtils.isEmpty(text)) {
        Toast.makeText(fragment.getContext(), text, Toast.LENGTH_LONG).show();
      }
    }
  }

  public static void showToastIfAdded(Fragment fragment, int resId, Object... messageParameters) {
    if (fragment.isAdded()) {
      Toast.makeText(fragment.getContext(), fragment.getString(resId, messageParameters),
          Toast.LENGTH_LONG).show();
    }
  }

  public static void showToastIfAdded(Activity activity, String text) {
    if (!activity.isFinishing() && !activity.isDestroyed()) {
      Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
  }

  public static void showToastIfAdded(Activity activity, int resId, Object... messageParameters) {
    if (!activity.isFinishing() && !activity.isDestroyed()) {
      Toast.makeText(activity, activity.getString(resId, messageParameters), Toast.LENGTH_LONG)
          .show();
    }
  }

  public static Typeface getAppWideTypeface(Context context) {
    int[] attrs = {R.attr.typeFace};

    TypedArray a = context.getTheme().obtainStyledAttributes(R.style.appWideTypeface,  attrs);
    // Reads index Fontable_typeFace from an array built from attrs, so that index must equal 0,
    // the position of typeFace there. Returns null when no font name is set.
    String fontName = a.getString(R.styleable.Fontable_typeFace);
    a.recycle();

    if (!TextUtils.isEmpty(fontName)) {
      return FontMgr.getInstance(context.getAssets()).getTypeFace(fontName);
    }
    return null;
  }

  /**
   * Calculates the height of the action bar (the value of ?attr/actionBarSize) taken from the theme of the given context
   *
   * @param context The context to get the style/theme from
   *
   * @return The action bar height (as an integer) or zero if it cannot be taken
   */
  public static int getActionBarHeight(Context context) {
    int result = 0;

    TypedValue tv = new TypedValue();
    if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
      // Converts the theme dimension to pixels, e.g. 56dp at density 2.0 gives 112px.
      result =
          TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics
              ());
    }

    return result;
  }

  public static boolean isViewActive(Lifecycle lifecycle) {
    // True in STARTED and RESUMED.
    return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
  }

  public static void toggleKeyboardVisibility(final Activity activity, EditText editText) {
    // Replaces any focus listener already set on editText.
    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          if (!activity.isFinishing()) {
            showKeyboard(v);
          }
        } else {
          hideKeyboard(v);
        }

      }
    });
  }

  public static void showKeyboard(View view) {
    InputMethodManager imm =
        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      // showSoftInput works only for the focused view, so a container hands on to its focused child.
      View focused = view.findFocus();
      imm.showSoftInput(focused != null ? focused : view, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  public static void hideKeyboard(View view) {
    InputMethodManager imm =
        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

    if (imm != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * Gives the window back the keyboard mode it had before a screen forced the keyboard visible, only
   * while it keeps that forced mode: a mode the host has set meanwhile stays.
   */
  public static void restoreSoftInputMode(Window window, Integer previousMode) {
    if (previousMode != null && (window.getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
        == WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE) {
      window.setSoftInputMode(previousMode);
    }
  }

  /**
   * A nested ViewGroup counts only through its descendants, since its own visibility is not
   * checked. An empty ViewGroup counts as not visible.
   */
  public static boolean hasVisibleDescendantView(ViewGroup viewGroup) {
    boolean hasVisibleView = false;
    for (int i = 0; i < viewGroup.getChildCount(); i++) {
      View child = viewGroup.getChildAt(i);
      if (child instanceof ViewGroup ? hasVisibleDescendantView((ViewGroup) child)
          : child != null && child.getVisibility() == View.VISIBLE) {
        hasVisibleView = true;
        break;
      }
    }
    return hasVisibleView;
  }
}
