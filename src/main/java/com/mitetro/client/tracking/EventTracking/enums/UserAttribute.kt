/*
 * Keys for the user-attribute map given to TrackingAdapter.addUserAttributes.
 */
package com.mitetro.client.tracking.EventTracking.enums

enum class UserAttribute {
    TEST,
    VALUE
}
