/*
 * Module class with no members, so it declares no provider methods and contributes no bindings.
 */
package com.mitetro.consumer.android.injection.modules;

public class LoginModule {
}
