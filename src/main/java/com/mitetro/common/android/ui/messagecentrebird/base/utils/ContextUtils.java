/*
 * Shows a short toast with a custom view that holds the text and one of two icons. The overloads
 * that take a string resource resolve it with the given context and then take the same path as the
 * text overloads.
 */
package com.mitetro.common.android.ui.messagecentrebird.base.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;


import com.mitetro.common.android.databinding.SbViewToastBinding;

/**
 * Shows the message centre's toasts: a text with a success or an error icon.
 */
public class ContextUtils {
    public static void toastError(Context context, int messageResId) {
        toastError(context, context.getString(messageResId));
    }

    public static void toastError(Context context, String message) {
        toast(context, message, false);
    }

    public static void toastSuccess(Context context, int messageResId) {
        toastSuccess(context, context.getString(messageResId));
    }

    public static void toastSuccess(Context context, String message) {
        toast(context, message, true);
    }

    private static void toast(Context context, String message, boolean isSuccess) {
        // The toast's view is inflated with no parent, since the Toast holds it.
        SbViewToastBinding binding = SbViewToastBinding.inflate(LayoutInflater.from(context));
        binding.tvToastText.setText(message);
        // Exactly one icon is visible: the success icon for toastSuccess, the error icon for
        // toastError.
        binding.ivSuccess.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
        binding.ivError.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        // The toast is made on the application context, not on the context that was passed in.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
