package com.mitetro.client.tracking.EventTracking

/**
 * Marker interface with no members; any object attached to an event through addContext implements
 * it.
 */
interface ContextEventer
