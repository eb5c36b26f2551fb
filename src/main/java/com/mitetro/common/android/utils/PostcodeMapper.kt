/*
 * Maps an integer postcode to an AUSTRALIAN_STATE by testing it against fixed inclusive ranges,
 * and throws StateNotFoundException when no range matches.
 */
package com.mitetro.common.android.utils

class PostcodeMapper {
    companion object {
        @Throws(StateNotFoundException::class)
        fun getStateFrom(postcode: Int): AUSTRALIAN_STATE {
            // The ranges do not overlap, so branch order does not matter: 2605 hits 2600..2619 and
            // gives ACT, while 2599 gives New South Wales. Values 0..199, 300..799, 10000 and
            // above, and negatives all reach else.
            return when (postcode) {
                in 1000..2599,
                in 2620..2899,
                in 2921..2999 ->
                    AUSTRALIAN_STATE.NEW_SOUTH_WALES

                in 3000..3999,
                in 8000..8999 ->
                    AUSTRALIAN_STATE.VICTORIA

                in 4000..4999,
                in 9000..9999 ->
                    AUSTRALIAN_STATE.QUEENSLAND

                in 5000..5999 ->
                    AUSTRALIAN_STATE.SOUTH_AUSTRALIA

                in 6000..6999 ->
                    AUSTRALIAN_STATE.WESTERN_AUSTRALIA

                in 7000..7999 ->
                    AUSTRALIAN_STATE.TASMANIA

                in 200..299,
                in 2600..2619,
                in 2900..2920 ->
                    AUSTRALIAN_STATE.AUSTRALIAN_CAPITAL_TERRITORY

                in 800..999 ->
                    AUSTRALIAN_STATE.NORTHERN_TERRITORY

                else -> throw StateNotFoundException("The postcode $postcode is not a known postcode")
            }
        }
    }
}
