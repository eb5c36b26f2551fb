package com.mitetro.common.android.utils

/**
 * The Australian states and territories, as PostcodeMapper gives them for a postcode.
 */
enum class AUSTRALIAN_STATE {
    NEW_SOUTH_WALES,
    VICTORIA,
    QUEENSLAND,
    SOUTH_AUSTRALIA,
    WESTERN_AUSTRALIA,
    TASMANIA,
    AUSTRALIAN_CAPITAL_TERRITORY,
    NORTHERN_TERRITORY
}
