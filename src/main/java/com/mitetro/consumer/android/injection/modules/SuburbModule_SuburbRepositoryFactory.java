/*
 * Provides a SuburbRepository by calling SuburbModule's capitalised SuburbRepository() method,
 * which looks up the named Datastore and wraps it in a new repository. get() forwards to the
 * static proxy.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.buildquote.SuburbRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuburbModule_SuburbRepositoryFactory implements Provider<SuburbRepository> {
  private final SuburbModule module;

  public SuburbModule_SuburbRepositoryFactory(SuburbModule module) {
    this.module = module;
  }

  @Override
  public SuburbRepository get() {
    return proxySuburbRepository(module);
  }

  public static SuburbModule_SuburbRepositoryFactory create(SuburbModule module) {
    return new SuburbModule_SuburbRepositoryFactory(module);
  }

  public static SuburbRepository proxySuburbRepository(SuburbModule instance) {
    // Calls the module method whose name matches the type. A null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.SuburbRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
