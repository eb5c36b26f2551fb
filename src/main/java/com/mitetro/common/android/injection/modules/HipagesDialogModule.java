/*
 * An empty Dagger module: including it in a component adds no bindings.
 */
package com.mitetro.common.android.injection.modules;

import dagger.Module;

@Module
public class HipagesDialogModule {


}
