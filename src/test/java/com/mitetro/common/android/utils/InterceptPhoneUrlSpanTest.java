/*
 * Builds text with one phone link and one web link, puts it into a TextView, and has
 * InterceptPhoneUrlSpan.applyToTextView rework the spans with a listener that records clicks. It
 * then checks that only the phone span was replaced, and that clicking it hands its URL to the
 * listener.
 */
package com.mitetro.common.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone links in a message text go to the app's listener instead of the dialer; other links keep theirs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterceptPhoneUrlSpanTest {

    @Test
    public void telLinksAreInterceptedAndOtherLinksLeftAlone() {
        SpannableString text = new SpannableString("Call 0400 000 000 or see example.org");
        // Offsets 5 to 17 cover the twelve characters of the phone number that follow "Call ".
        text.setSpan(new URLSpan("tel:0400000000"), 5, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets 25 to 36 cover the eleven characters of the web address at the end of the text.
        text.setSpan(new URLSpan("http://example.org"), 25, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // BufferType.SPANNABLE keeps the text as a Spannable in the view, so its spans can be read
        // and changed afterwards.
        view.setText(text, TextView.BufferType.SPANNABLE);
        List<String> clicked = new ArrayList<>();

        InterceptPhoneUrlSpan.applyToTextView(view, clicked::add);

        Spanned result = (Spanned) view.getText();
        URLSpan[] tel = result.getSpans(5, 17, URLSpan.class);
        URLSpan[] web = result.getSpans(25, 36, URLSpan.class);
        assertTrue(tel[0] instanceof InterceptPhoneUrlSpan);
        assertFalse(web[0] instanceof InterceptPhoneUrlSpan);
        // Calling onClick directly runs the replaced span's handler, after which the recorded list
        // holds its URL and nothing else.
        tel[0].onClick(view);
        assertEquals(List.of("tel:0400000000"), clicked);
    }
}
