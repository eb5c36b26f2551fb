/*
 * Supplies CategoryRepository instances for dependency injection. get() pulls a Datastore from the
 * given provider on each call and builds a new repository around it. The static create and
 * newCategoryRepository methods offer the same construction without holding a factory instance.
 */
package com.mitetro.consumer.android.ui.repository;

import com.stonecraft.datastore.Datastore;

import javax.inject.Provider;

public final class CategoryRepository_Factory implements Provider<CategoryRepository> {
  private final Provider<Datastore> datastoreProvider;

  public CategoryRepository_Factory(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public CategoryRepository get() {
    // A new repository is built on every call, and the provider's own scoping decides whether
    // those repositories share one Datastore.
    return newCategoryRepository(datastoreProvider.get());
  }

  public static CategoryRepository_Factory create(Provider<Datastore> datastoreProvider) {
    return new CategoryRepository_Factory(datastoreProvider);
  }

  public static CategoryRepository newCategoryRepository(Datastore datastore) {
    return new CategoryRepository(datastore);
  }
}
