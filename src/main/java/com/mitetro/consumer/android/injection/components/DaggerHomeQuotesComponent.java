/*
 * Produces one HomeQuotesViewModel per component from a HomeQuotesModule, and the builder creates
 * a default module when it receives none. initialize chains a HomeCategoryRepository provider into
 * a view model provider, and both are wrapped in DoubleCheck. As a result, the repository and the
 * view model are each created at most once per component, and the view model is made on the first
 * viewModel call.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.consumer.android.injection.modules.HomeQuotesModule;
import com.mitetro.consumer.android.injection.modules.HomeQuotesModule_ProvideRepositoryFactory;
import com.mitetro.consumer.android.injection.modules.HomeQuotesModule_ProvideViewModelFactory;
import com.mitetro.consumer.android.ui.homequotes.HomeQuotesViewModel;
import com.mitetro.consumer.android.ui.repository.HomeCategoryRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeQuotesComponent implements HomeQuotesComponent {
  /**
   * Double-checked, so the module creates at most one repository for this component.
   */
  private Provider<HomeCategoryRepository> provideRepositoryProvider;

  private Provider<HomeQuotesViewModel> provideViewModelProvider;

  private DaggerHomeQuotesComponent(HomeQuotesModule homeQuotesModuleParam) {

    initialize(homeQuotesModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static HomeQuotesComponent create() {
    return new Builder().build();
  }

  private void initialize(final HomeQuotesModule homeQuotesModuleParam) {
    // The repository provider is assigned while being passed in, so the field and the view model
    // factory hold the same cached provider.
    this.provideViewModelProvider =
        DoubleCheck.provider(
            HomeQuotesModule_ProvideViewModelFactory.create(
                homeQuotesModuleParam,
                provideRepositoryProvider =
                    DoubleCheck.provider(HomeQuotesModule_ProvideRepositoryFactory.create(
                        homeQuotesModuleParam))));
  }

  @Override
  public HomeQuotesViewModel viewModel() {
    // Later calls return the instance made by the first.
    return provideViewModelProvider.get();
  }

  public static final class Builder {
    private HomeQuotesModule homeQuotesModule;

    private Builder() {}

    public Builder homeQuotesModule(HomeQuotesModule homeQuotesModule) {
      this.homeQuotesModule = Preconditions.checkNotNull(homeQuotesModule);
      return this;
    }

    public HomeQuotesComponent build() {
      // A new module is used when none was supplied, letting create() build the component
      // directly.
      if (homeQuotesModule == null) {
        this.homeQuotesModule = new HomeQuotesModule();
      }
      return new DaggerHomeQuotesComponent(homeQuotesModule);
    }
  }
}
