/*
 * Replaces link spans whose URL begins with "tel:" so that tapping them hands the URL to a
 * supplied listener. That replaces URLSpan's own click handling. applyToTextView swaps the spans
 * in place within the TextView's current text, and it is the only caller of the private
 * constructor.
 */
package com.mitetro.common.android.utils;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

@SuppressLint("ParcelCreator")
public class InterceptPhoneUrlSpan extends URLSpan {
    public interface PhoneUrlClickListener {
        void onPhoneUrlClick(String url);
    }

    private final static String PREFIX_TEL = "tel:";

    private final PhoneUrlClickListener myPhoneUrlClickListener;

    /**
     * Replaces 'phone' URLSpans within a textview's text
     * with instances of this class.
     */
    public static void applyToTextView(TextView url, PhoneUrlClickListener listener) {
        CharSequence text = url.getText();
        // Only text that is a SpannableString is changed; other text types are left untouched.
        if (text instanceof SpannableString) {
            SpannableString buffer = (SpannableString) text;
            URLSpan[] spans = buffer.getSpans(0, buffer.length(), URLSpan.class);

            for (URLSpan span : spans) {
                String theUrl = span.getURL();
                // The prefix match is case-sensitive, so a URL beginning "TEL:" keeps its original
                // span.
                if (theUrl.startsWith(PREFIX_TEL)) {
                    int start = buffer.getSpanStart(span);
                    int end = buffer.getSpanEnd(span);

                    buffer.removeSpan(span);
                    // Reusing the old start and end keeps the new span on exactly the same
                    // characters as the one it replaces.
                    buffer.setSpan(new InterceptPhoneUrlSpan(span.getURL(), listener), start, end, (0));
                }
            }
        }
    }

    private InterceptPhoneUrlSpan(String url, PhoneUrlClickListener listener) {
        super(url);
        myPhoneUrlClickListener = listener;
    }

    @Override
    public void onClick(View widget) {
        // The listener is not checked for null, and it receives the full URL including the "tel:"
        // prefix.
        myPhoneUrlClickListener.onPhoneUrlClick(getURL());
    }
}
