/*
 * Supplies a single SearchSuburbsViewModel per component. SuburbModule builds it lazily from a
 * SuburbRepository that the module also provides. Both providers are wrapped in DoubleCheck, so
 * repeated calls return the same view model, backed by the same repository.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.consumer.android.injection.modules.SuburbModule;
import com.mitetro.consumer.android.injection.modules.SuburbModule_GetSearchSuburbsViewModelFactory;
import com.mitetro.consumer.android.injection.modules.SuburbModule_SuburbRepositoryFactory;
import com.mitetro.consumer.android.ui.buildquote.SearchSuburbsViewModel;
import com.mitetro.consumer.android.ui.buildquote.SuburbRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ClassFinalWithAllPrivateCtors"
})
public final class DaggerSearchSuburbsComponent implements SearchSuburbsComponent {
  // Memoized, so the repository is built at most once, when the view model provider first needs
  // it.
  private Provider<SuburbRepository> SuburbRepositoryProvider;

  private Provider<SearchSuburbsViewModel> getSearchSuburbsViewModelProvider;

  private DaggerSearchSuburbsComponent(SuburbModule suburbModuleParam) {
    initialize(suburbModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static SearchSuburbsComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SuburbModule suburbModuleParam) {
    // Must be assigned before the view model provider, which captures it on the next line.
    this.SuburbRepositoryProvider = DoubleCheck.provider(SuburbModule_SuburbRepositoryFactory.create(suburbModuleParam));
    this.getSearchSuburbsViewModelProvider = DoubleCheck.provider(SuburbModule_GetSearchSuburbsViewModelFactory.create(suburbModuleParam, SuburbRepositoryProvider));
  }

  @Override
  public SearchSuburbsViewModel SearchSuburbsViewModel() {
    // The first call builds the repository and view model, and later calls return the cached view
    // model.
    return getSearchSuburbsViewModelProvider.get();
  }

  public static final class Builder {
    private SuburbModule suburbModule;

    private Builder() {
    }

    public Builder suburbModule(SuburbModule suburbModule) {
      this.suburbModule = Preconditions.checkNotNull(suburbModule);
      return this;
    }

    /**
     * Uses a default-constructed SuburbModule when none was set.
     */
    public SearchSuburbsComponent build() {
      if (suburbModule == null) {
        this.suburbModule = new SuburbModule();
      }
      return new DaggerSearchSuburbsComponent(suburbModule);
    }
  }
}
