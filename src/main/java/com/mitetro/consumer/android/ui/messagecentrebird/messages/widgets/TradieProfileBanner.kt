/*
 * A custom LinearLayout that inflates the tradie profile banner into itself and reads icon ids and
 * hire colours from XML once, at construction. Callers then fill in the rating, recommendation,
 * verified and hire-status rows through separate setters. The icon rows build text that contains
 * ICON_PLACE_HOLDER and pass it, with the matching icon id and the same token, to
 * StringUtils.addIconToString.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.mitetro.common.android.utils.StringUtils
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.databinding.BannerTradieProfileBinding

/**
 * The same token has to appear inside the built text and also be passed as the marker argument, or
 * the two will not match.
 */
private const val ICON_PLACE_HOLDER = "[x]"

class TradieProfileBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Because attachToRoot is true, the banner's views become children of this layout; the binding
     * is public so callers can reach those views directly.
     */
    val binding: BannerTradieProfileBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.banner_tradie_profile, this, true)

    /**
     * These hold resource ids from the styled attributes, and each is 0 when its attribute is
     * missing from the XML.
     */
    private var myIconStarRatingId: Int = 0
    private var myIconRecommendationId: Int = 0
    private var myIconVerifiedId: Int = 0

    /**
     * These default to the theme-resolved orange and green colours when textColorHire or
     * textColorHired is not set.
     */
    private var myHireTextColor: Int = 0
    private var myHiredTextColor: Int = 0

    init {

        // The TypedArray must be recycled once every read is done, which happens after the last
        // getColor.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TradieProfileBanner)

        myIconStarRatingId = a.getResourceId(R.styleable.TradieProfileBanner_iconStarRating, 0)
        myIconRecommendationId = a.getResourceId(R.styleable.TradieProfileBanner_iconRecommendation, 0)
        myIconVerifiedId = a.getResourceId(R.styleable.TradieProfileBanner_iconVerified, 0)

        myHireTextColor = a.getColor(R.styleable.TradieProfileBanner_textColorHire, resources.getColor(R.color.hipages_orange, context.theme))
        myHiredTextColor = a.getColor(R.styleable.TradieProfileBanner_textColorHired, resources.getColor(R.color.hipages_green, context.theme))

        a.recycle()
    }

    fun setRatings(ratings: Double, profileCount: Int) {

        // If either value is not positive, the row is hidden and the chevron is left alone; for
        // example, a rating of 4.5 with a profileCount of 0 hides the row.
        if (ratings <= 0 || profileCount <= 0) {
            binding.bannerTradieProfileTvRating.visibility = View.GONE
            return
        }

        binding.bannerTradieProfileTvRating.visibility = View.VISIBLE

        // With ratings 4.5 and profileCount 3, the text is "4.5 [x] " followed by the plural
        // string chosen for 3 and formatted with 3.
        binding.bannerTradieProfileTvRating.text = StringUtils.addIconToString(context,
                "$ratings $ICON_PLACE_HOLDER ${resources.getQuantityString(R.plurals.assignment_hired_ratings, profileCount, profileCount)}",
                myIconStarRatingId,
                ICON_PLACE_HOLDER
        )

        // Each of the three content setters makes the chevron visible, and nothing in this class
        // sets it back to hidden.
        binding.bannerTradieProfileImgChevron.visibility = View.VISIBLE
    }

    fun setRecommendations(recommendationCount: Int) {

        if (recommendationCount <= 0) {
            binding.bannerTradieProfileTvRecommendations.visibility = View.GONE
            return
        }

        binding.bannerTradieProfileTvRecommendations.visibility = View.VISIBLE

        // The icon token comes before the count, so a count of 7 gives "[x] 7".
        binding.bannerTradieProfileTvRecommendations.text = StringUtils.addIconToString(context, "$ICON_PLACE_HOLDER $recommendationCount", myIconRecommendationId, ICON_PLACE_HOLDER)

        binding.bannerTradieProfileImgChevron.visibility = View.VISIBLE
    }

    fun setVerified(verified: Boolean) {
        // Only true writes the text, so false keeps whatever text the view already had; the
        // chevron is shown in both cases.
        if (verified) {
            binding.bannerTradieProfileTvVerified.text = StringUtils.addIconToString(context,
                    "$ICON_PLACE_HOLDER ${resources.getString(R.string.banner_tradie_profile_verified)}",
                    myIconVerifiedId,
                    ICON_PLACE_HOLDER)
        }
        binding.bannerTradieProfileImgChevron.visibility = View.VISIBLE
    }

    /**
     * Switches between the hire and hired strings, each paired with the colour resolved in init.
     */
    fun setHiredState(hired: Boolean) {
        if (hired) {
            binding.bannerTradieProfileTvHiredStatus.text = resources.getString(R.string.hired)
            binding.bannerTradieProfileTvHiredStatus.setTextColor(myHiredTextColor)
        } else {
            binding.bannerTradieProfileTvHiredStatus.text = resources.getString(R.string.hire)
            binding.bannerTradieProfileTvHiredStatus.setTextColor(myHireTextColor)
        }
    }
}
