/*
 * Stateless shared provider that returns a new HireDialog on each get; that dialog has no
 * arguments, so applyJobAssignment must run before the dialog is created.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HireDialog_Factory implements Provider<HireDialog> {

    @Override
    public HireDialog get() {
        return newHireDialog();
    }

    private static final HireDialog_Factory INSTANCE = new HireDialog_Factory();

    public static HireDialog_Factory create() {
        return INSTANCE;
    }

    public static HireDialog newHireDialog() {
        return new HireDialog();
    }
}
