/*
 * An AppCompatActivity that returns its own LifecycleRegistry, created with the activity as its
 * owner, from getLifecycle, so that it satisfies LifecycleRegistryOwner.
 */
package com.mitetro.common.android;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleRegistryOwner;

public class HipLifecycleActivity extends AppCompatActivity implements LifecycleRegistryOwner {
  private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

  @Override
  public LifecycleRegistry getLifecycle() {
    return mRegistry;
  }
}
