/*
 * Builds BusinessDetailsViewModel instances from four injected providers: the account manager, the
 * job details repository, the hire workflow and the connect assignment manager. The providers are
 * stored once when the factory is made, and the view model is built from them only when get()
 * runs. The static create method builds the factory, and newBusinessDetailsViewModel builds the
 * view model from already resolved values.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import com.mitetro.common.android.accounts.UserAccountMgr;

import javax.inject.Provider;

public final class BusinessDetailsViewModel_Factory implements Provider<BusinessDetailsViewModel> {
  private final Provider<UserAccountMgr> myUserAccountMgrProvider;

  private final Provider<JobDetailsRepository> myJobDetailsRepositoryProvider;

  private final Provider<HireWorkflow> hireWorkflowProvider;

  private final Provider<ConnectAssignmentManager> myConnectAssignmentManagerProvider;

  public BusinessDetailsViewModel_Factory(Provider<UserAccountMgr> myUserAccountMgrProvider,
      Provider<JobDetailsRepository> myJobDetailsRepositoryProvider,
      Provider<HireWorkflow> hireWorkflowProvider,
      Provider<ConnectAssignmentManager> myConnectAssignmentManagerProvider) {
    this.myUserAccountMgrProvider = myUserAccountMgrProvider;
    this.myJobDetailsRepositoryProvider = myJobDetailsRepositoryProvider;
    this.hireWorkflowProvider = hireWorkflowProvider;
    this.myConnectAssignmentManagerProvider = myConnectAssignmentManagerProvider;
  }

  @Override
  public BusinessDetailsViewModel get() {
    // Every call queries all four providers again and returns a new view model, so no instance is
    // cached in this factory.
    return newBusinessDetailsViewModel(myUserAccountMgrProvider.get(), myJobDetailsRepositoryProvider.get(), hireWorkflowProvider.get(), myConnectAssignmentManagerProvider.get());
  }

  public static BusinessDetailsViewModel_Factory create(
      Provider<UserAccountMgr> myUserAccountMgrProvider,
      Provider<JobDetailsRepository> myJobDetailsRepositoryProvider,
      Provider<HireWorkflow> hireWorkflowProvider,
      Provider<ConnectAssignmentManager> myConnectAssignmentManagerProvider) {
    return new BusinessDetailsViewModel_Factory(myUserAccountMgrProvider, myJobDetailsRepositoryProvider, hireWorkflowProvider, myConnectAssignmentManagerProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, skipping the providers, and passes
   * them in the constructor's order.
   */
  public static BusinessDetailsViewModel newBusinessDetailsViewModel(UserAccountMgr myUserAccountMgr,
      JobDetailsRepository myJobDetailsRepository, HireWorkflow hireWorkflow,
      ConnectAssignmentManager myConnectAssignmentManager) {
    return new BusinessDetailsViewModel(myUserAccountMgr, myJobDetailsRepository, hireWorkflow, myConnectAssignmentManager);
  }
}
