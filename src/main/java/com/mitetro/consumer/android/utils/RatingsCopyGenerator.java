/*
 * Builds the styled rating text shown with a star: a formatted string holding the rating and a
 * pluralised review count, with the rating in bold and a star image placed just after it. Returns
 * null instead when there is no rating or no reviews.
 */
package com.mitetro.consumer.android.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

import androidx.annotation.DrawableRes;

import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.utils.StringUtils;
import com.mitetro.consumer.android.R;

public class RatingsCopyGenerator {

    public static SpannableStringBuilder createRatingsCopyWithOrangeStar(String rating, int reviews) {
        return createRatingsCopy(rating, reviews, R.drawable.ic_star);
    }

    public static SpannableStringBuilder createRatingsCopyWithWhiteStar(String rating, int reviews) {
        return createRatingsCopy(rating, reviews, R.drawable.ic_star_white);
    }

    private static SpannableStringBuilder createRatingsCopy(String rating, int reviews, @DrawableRes int starDrawableResource) {
        if (StringUtils.isEmpty(rating) || reviews <= 0) {
            return null;
        }
        Context context = HipApplication.getAppContext();
        SpannableStringBuilder strBuilder = createSpannableCopy(rating, reviews, context);
        addStarToSpannable(rating, starDrawableResource, context, strBuilder);
        return strBuilder;
    }

    private static SpannableStringBuilder createSpannableCopy(String rating, int reviews, Context context) {
        String ratingFormat = context.getString(R.string.ratings_format);
        // The plural form is chosen by reviews and reviews is also substituted into it, so a count
        // of 1 and a count of 12 can get different wordings.
        String ratingReviewFormat = context.getResources().getQuantityString(R.plurals.assignment_hired_ratings, reviews, reviews);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(String.format(ratingFormat, rating, ratingReviewFormat));
        // Bolds the rating plus one following character, relying on the format putting the rating
        // first; e.g. rating "4.8" bolds indices 0 to 3.
        strBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, rating.length() + 1, 0);
        return strBuilder;
    }

    private static void addStarToSpannable(String rating, @DrawableRes int starDrawableResource, Context context, SpannableStringBuilder builder) {
        // Replaces the single character at index rating.length() + 1 with the star image, e.g.
        // index 4 for "4.8"; the format must leave a placeholder character there.
        builder.setSpan(new ImageSpan(context, starDrawableResource, ImageSpan.ALIGN_BASELINE),
                rating.length() + 1, rating.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
