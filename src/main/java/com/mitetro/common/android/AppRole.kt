/*
 * Two-value enum of app roles: TRADIE and CONSUMER.
 */
package com.mitetro.common.android

enum class AppRole {
    TRADIE,
    CONSUMER
}
