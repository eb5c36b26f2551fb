/*
 * Dagger subcomponent that injects MainActivity; its empty builder inherits
 * AndroidInjector.Builder, which binds the activity instance before building the injector.
 */
package com.mitetro.consumer.android.injection.subcomponents;

import com.mitetro.consumer.android.ui.MainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface IMainActivitySubcomponent extends AndroidInjector<MainActivity> {

	@Subcomponent.Builder
	abstract class Builder extends AndroidInjector.Builder<MainActivity> {

	}

}
