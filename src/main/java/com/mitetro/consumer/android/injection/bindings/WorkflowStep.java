/*
 * Empty annotation type with no members, usable as a marker.
 */
package com.mitetro.consumer.android.injection.bindings;

public @interface WorkflowStep{}
