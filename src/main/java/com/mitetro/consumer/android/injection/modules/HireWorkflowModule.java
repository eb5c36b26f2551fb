/*
 * Declares an empty module class with no provider methods.
 */
package com.mitetro.consumer.android.injection.modules;

public class HireWorkflowModule {

}
